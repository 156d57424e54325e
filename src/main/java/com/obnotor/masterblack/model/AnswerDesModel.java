/*
 * Holds the detail of one consultation on three levels. data carries the question, its images and
 * the viewer's roles value. Its list groups the replies by doctor, and each doctor's list holds
 * that doctor's messages in the order received. The ints roles, issolve and types are only stored
 * here; their meanings are left to the code that reads them.
 */
package com.obnotor.masterblack.model;

import com.obnotor.masterblack.model.bean.ImgListBean;

import java.util.List;

/**
 * Consultation detail response: the question, the viewer's role and the doctors' answer threads.
 */
public class AnswerDesModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private int roles;
        private int issolve;
        private String title;
        private String describes;
        private String sexs;
        private String ages;
        private String times;
        private String patientTime;
        /**
         * Images of the question; the same ImgListBean type is used by the doctor circle posts in
         * AskExModel.
         */
        private List<ImgListBean> imglist;
        /**
         * One entry per answering doctor; null if the response has no list field.
         */
        private List<ListBeanX> list;

        public String getId() {
            return id;
        }

        public int getRoles() {
            return roles;
        }

        public int getIssolve() {
            return issolve;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribes() {
            return describes;
        }

        public String getSexs() {
            return sexs;
        }

        public String getAges() {
            return ages;
        }

        public String getTimes() {
            return times;
        }

        public String getPatientTime() {
            return patientTime;
        }

        public List<ImgListBean> getImglist() {
            return imglist;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * One doctor's thread: doctorId, name, offices and hospital for who answered, plus that
         * doctor's messages.
         */
        public static class ListBeanX {

            private String doctorId;
            private String name;
            private String offices;
            private String hospital;
            /**
             * The messages of this thread, each with an int types, the replyContent text and a
             * showtime string.
             */
            private List<ListBean> list;

            public String getDoctorId() {
                return doctorId;
            }

            public String getName() {
                return name;
            }

            public String getOffices() {
                return offices;
            }

            public String getHospital() {
                return hospital;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                /**
                 * Kept as an int; if the field holds non-numeric text, Gson fails the whole parse.
                 */
                private int types;
                private String replyContent;
                private String showtime;

                public int getTypes() {
                    return types;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public String getShowtime() {
                    return showtime;
                }
            }
        }
    }
}
