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
    }
}
