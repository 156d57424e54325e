package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Job list response: one page of job posts.
 */
public class JobListModel {

    private String status;
    private List<JobModel> data;

    public String getStatus() {
        return status;
    }

    public List<JobModel> getData() {
        return data;
    }
}
