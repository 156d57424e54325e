/*
 * Holds a home response for the doctor section: a status string and a data record with three lists
 * of patient posts, doctors and news items. Each list holds its own nested row type. Every field
 * is read through a getter with no setter, so any list or value is null when unfilled.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Ask-a-doctor home response: patient questions, doctors and news.
 */
public class DorHomeModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PatientBean> patient;
        private List<DoctorBean> doctor;
        private List<NewsBean> news;

        public List<PatientBean> getPatient() {
            return patient;
        }

        public List<DoctorBean> getDoctor() {
            return doctor;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public static class PatientBean {

            private String id;
            private String patientId;
            private String title;
            private String addtime;
            /**
             * Sex and time values are kept as strings, like the add time, and are not parsed in
             * this class.
             */
            private String sexs;
            private String times;
            private String describes;
            /**
             * Typed as List<Object>, so its elements have no known type here and a reader must
             * check or cast each one.
             */
            private List<Object> list;

            public String getId() {
                return id;
            }

            public String getPatientId() {
                return patientId;
            }

            public String getTitle() {
                return title;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getSexs() {
                return sexs;
            }

            public String getTimes() {
                return times;
            }

            public String getDescribes() {
                return describes;
            }

            public List<Object> getList() {
                return list;
            }
        }

        /**
         * Doctor rows carry only display values (name, hospital, professional title and head
         * image) and hold no id.
         */
        public static class DoctorBean {

            private String name;
            private String hospital;
            private String professional;
            private String headImg;

            public String getName() {
                return name;
            }

            public String getHospital() {
                return hospital;
            }

            public String getProfessional() {
                return professional;
            }

            public String getHeadImg() {
                return headImg;
            }
        }

        /**
         * News rows hold only a title and an image link, again with no id.
         */
        public static class NewsBean {

            private String title;
            private String imgUrl;

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
