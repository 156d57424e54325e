package com.obnotor.masterblack.model.bean;

/**
 * Request body for changing the password: mobile, new password and verification code.
 */
public class ChangePwBean {

    private String mobile;
    private String password;
    private String code;

    public ChangePwBean(String mobile, String password, String code) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }
}
