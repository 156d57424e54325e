/*
 * The constructor fixes both values, and the class has no getters or setters to read or change
 * them.
 */
package com.obnotor.masterblack.model.bean;

/**
 * Login request body.
 */
public class LoginBean {

    private String mobile;
    private String password;

    public LoginBean(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
