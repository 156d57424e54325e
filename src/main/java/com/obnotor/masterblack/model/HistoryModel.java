/*
 * Holds a status string and a list of rows, each pairing a class id and name with a course name,
 * an image URL and an addtime string. Fields have only getters, so a missing list reads null
 * rather than empty.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Viewing history response.
 */
public class HistoryModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String classId;
        private String className;
        private String courseName;
        private String imgUrl;
        private String addtime;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
