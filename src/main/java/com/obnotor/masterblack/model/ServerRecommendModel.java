/*
 * Holds a status and a data object whose class declares no fields, so only the status carries
 * content.
 */
package com.obnotor.masterblack.model;

public class ServerRecommendModel {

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
