/*
 * Holds a search response with two result lists. The first holds posts, each with a title, add
 * time, patient id and an inner list. The second holds doctors, each with id, name, head image,
 * hospital, office, professional title, grade and signs. The data wrapper holds both lists, and
 * each getter returns its field as it is, null when unfilled.
 */
package com.obnotor.masterblack.model;

import java.util.List;

public class DrSearchAllModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Holds ListBeanX rows, and ListBeanX in turn holds ListBean rows, so the two are
         * different types despite their similar names.
         */
        private List<ListBeanX> list;
        private List<ListdoctorBean> listdoctor;

        public List<ListBeanX> getList() {
            return list;
        }

        public List<ListdoctorBean> getListdoctor() {
            return listdoctor;
        }

        public static class ListBeanX {

            private String title;
            private String addtime;
            private String patientId;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getPatientId() {
                return patientId;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Declares no fields or methods, so the elements of a post's inner list carry no
             * readable data through this type.
             */
            public static class ListBean {
            }
        }

        /**
         * Has the same eight fields as DorListModel.DataBean, declared in a different order.
         */
        public static class ListdoctorBean {

            private String id;
            private String name;
            private String headImg;
            private String hospital;
            private String offices;
            private String professional;
            private String grade;
            private String signs;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getHospital() {
                return hospital;
            }

            public String getOffices() {
                return offices;
            }

            public String getProfessional() {
                return professional;
            }

            public String getGrade() {
                return grade;
            }

            public String getSigns() {
                return signs;
            }
        }
    }
}
