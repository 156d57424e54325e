package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Question category list response (wrong questions or questions done): each chapter with the
 * number of marked questions in it.
 */
public class CategoryListModel {

    private String status;
    private String message;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private int count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
