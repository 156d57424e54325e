/*
 * Holds a list of drug categories, each an id and a category name. It has no status or message
 * field, only data.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Drug category list.
 */
public class DrugListModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String categoryName;

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
