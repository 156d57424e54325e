/*
 * Holds a status and a list of collected units. Each unit has its id, name, the categoryId it
 * belongs to and a count, all read through getters only.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Response of the user's collected second-level question categories (units) with their counts.
 */
public class SubCollectCategoryListModel {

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
        /**
         * count is an int, so it can be shown or summed without any parsing.
         */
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
