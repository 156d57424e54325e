package com.obnotor.masterblack.model;

/**
 * News detail response: status and the news item in data.
 */
public class NewDesModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
