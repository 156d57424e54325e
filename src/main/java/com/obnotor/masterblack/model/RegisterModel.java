/*
 * Carries a registration result: a status, a message and a data object with the new account's id
 * and token. There are no setters, so every value is read through getters and nothing here can
 * change it.
 */
package com.obnotor.masterblack.model;

/**
 * Registration response.
 */
public class RegisterModel {

    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String token;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }
    }
}
