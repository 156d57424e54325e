/*
 * Holds a doctor list response: a status string and rows with id, head image, name, professional
 * title, hospital, office, grade and signs, all strings. The row fields match
 * DrSearchAllModel.ListdoctorBean one for one, yet the two are distinct types and cannot be
 * assigned to each other.
 */
package com.obnotor.masterblack.model;

import java.util.List;

public class DorListModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String headImg;
        private String name;
        private String professional;
        private String hospital;
        private String offices;
        private String grade;
        /**
         * Like every other field here, signs has no setter and is null when unfilled.
         */
        private String signs;

        public String getId() {
            return id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }

        public String getProfessional() {
            return professional;
        }

        public String getHospital() {
            return hospital;
        }

        public String getOffices() {
            return offices;
        }

        public String getGrade() {
            return grade;
        }

        public String getSigns() {
            return signs;
        }
    }
}
