/*
 * Holds a free course list response: a status string and rows of id, course name, teachers and
 * image link, all strings. getData returns the list field itself, and it is null when unfilled.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Free course list response: status and the course rows.
 */
public class FreeCourseModel {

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
        private String courseName;
        private String teachers;
        private String imgUrl;

        public String getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getTeachers() {
            return teachers;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
