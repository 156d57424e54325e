/*
 * Holds a status, a message and a list of Strings in data, one per uploaded image, read through
 * getters only.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Multi-image upload response: the uploaded image URLs.
 */
public class UploadImgMoreModel {

    private String status;
    private String message;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
