/*
 * Holds a doctor detail response: a status string and one doctor record with id, name, office,
 * professional title, hospital, grade, head image, skill text and a list of entries. Each entry
 * carries a title, description, publisher and browse count. Every field is a string or a list with
 * no setter, so values are read-only here and null when unfilled.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Doctor detail response: status and one doctor with the answers listed for them.
 */
public class DorDesModel {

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
        private String name;
        private String offices;
        private String professional;
        private String hospital;
        private String grade;
        private String headImg;
        private String skilled;
        /**
         * getList returns this list itself, so a caller that changes it changes this record.
         */
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOffices() {
            return offices;
        }

        public String getProfessional() {
            return professional;
        }

        public String getHospital() {
            return hospital;
        }

        public String getGrade() {
            return grade;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getSkilled() {
            return skilled;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String describes;
            private String publisher;
            /**
             * The browse count is a string and must be parsed before it can be used as a number.
             */
            private String browseCount;

            public String getTitle() {
                return title;
            }

            public String getDescribes() {
                return describes;
            }

            public String getPublisher() {
                return publisher;
            }

            public String getBrowseCount() {
                return browseCount;
            }
        }
    }
}
