/*
 * Carries a status, a message string and a data object with an id and a token, all strings exposed
 * only through getters.
 */
package com.obnotor.masterblack.model;

/**
 * Login response: status, the server message and the logged-in user's data.
 */
public class LoginModel {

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
        /**
         * Both data and its token read null when not filled, so check each before storing or
         * sending the token.
         */
        private String token;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }
    }
}
