/*
 * Holds a course list response as a status string and rows carrying an id, class name, lecturer
 * and image link, all strings. Nothing here assigns a field, so getData returns null, not an empty
 * list, when the list was never filled.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Course list response: status and the course rows.
 */
public class CourseListModel {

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
        private String className;
        private String courseLecturer;
        private String imgUrl;

        public String getId() {
            return id;
        }

        public String getClassName() {
            return className;
        }

        public String getCourseLecturer() {
            return courseLecturer;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
