package com.obnotor.masterblack.model;

/**
 * Response whose data is a single text value (used for switching course type and booking a live).
 */
public class SwitchProModel {

    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
