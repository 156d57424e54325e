package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Previous answering progress: one entry per answered question (only the count is used).
 */
public class UserFinishModel {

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
