package com.obnotor.masterblack.model;

/**
 * Plain response carrying only a status and a server message.
 */
public class CodeModel {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
