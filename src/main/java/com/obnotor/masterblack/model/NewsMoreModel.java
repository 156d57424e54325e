/*
 * Holds a status and a list of news entries that carry only an id and a title, with no image, date
 * or content fields.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * News list response: status and a list of news items.
 */
public class NewsMoreModel {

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
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
