/*
 * Holds a status and a list of course rows, each with course id, name, image URL, addtime and
 * class id strings.
 */
package com.obnotor.masterblack.model;

import java.io.Serializable;
import java.util.List;

/**
 * My purchased courses response: status and the course rows.
 */
public class MyCourseModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only this row type is Serializable, not the outer response, so one row can pass through Java
     * serialization but the whole response cannot.
     */
    public static class DataBean implements Serializable {

        private String courseId;
        private String courseName;
        private String courseImgUrl;
        private String addtime;
        private String classId;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseImgUrl() {
            return courseImgUrl;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getClassId() {
            return classId;
        }
    }
}
