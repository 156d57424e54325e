package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Sub-category (unit) list response: each unit of a chapter with the number of marked questions
 * in it.
 */
public class SubCategoryListModel {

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
        private String name;
        private String categoryId;
        private int count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public int getCount() {
            return count;
        }
    }
}
