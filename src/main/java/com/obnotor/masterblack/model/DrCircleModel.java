/*
 * Holds a circle list response as a status string and a list of AskExModel rows read through
 * getData.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Doctor circle list response.
 */
public class DrCircleModel {

    private String status;
    private List<AskExModel> data;

    public String getStatus() {
        return status;
    }

    public List<AskExModel> getData() {
        return data;
    }
}
