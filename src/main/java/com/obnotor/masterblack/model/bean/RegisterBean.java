/*
 * The constructor fixes all nine fields, taking them in field order, and the class has no getters
 * or setters. Besides the account fields it carries device details, plus a course subclass name
 * and company id like CourseListBean. type is its only int.
 */
package com.obnotor.masterblack.model.bean;

/**
 * Request body for registering a user.
 */
public class RegisterBean {

    private String phoneModel;
    private String deviceToken;
    private String deviceId;
    private int type;
    private String mobile;
    private String password;
    private String code;
    private String courseTypeSubclassName;
    private String companyId;

    public RegisterBean(String phoneModel, String deviceToken, String deviceId, int type, String mobile, String password, String code, String courseTypeSubclassName, String companyId) {
        this.phoneModel = phoneModel;
        this.deviceToken = deviceToken;
        this.deviceId = deviceId;
        this.type = type;
        this.mobile = mobile;
        this.password = password;
        this.code = code;
        this.courseTypeSubclassName = courseTypeSubclassName;
        this.companyId = companyId;
    }
}
