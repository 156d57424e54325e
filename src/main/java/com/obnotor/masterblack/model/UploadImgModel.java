package com.obnotor.masterblack.model;

/**
 * Image upload response: status, message and the uploaded image address in data.
 */
public class UploadImgModel {

    private String status;
    private String message;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
