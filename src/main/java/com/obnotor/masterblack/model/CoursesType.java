/*
 * Holds a course type list response: a status string and rows of id, type name and image link.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Course type list response.
 */
public class CoursesType {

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
        private String courseTypeName;
        private String imgUrl;

        public String getId() {
            return id;
        }

        /**
         * Unlike the other fields, id and the type name have setters, so a caller can change them
         * on a row after it has been filled. imgUrl stays read-only.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
