/*
 * Holds a collections response: status and message strings plus a list of collected product rows.
 * No constructor or setter assigns any field, so every getter returns null until the object is
 * filled from outside.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * My collections response: status, message and the collected items in data.
 */
public class CollectModel {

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

    /**
     * One collected row. All five values, including the add time, are kept as plain strings.
     */
    public static class DataBean {

        private String id;
        private String productId;
        private String productName;
        private String productImgUrl;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
