/*
 * Request body filled by setters only; it has no getters, so only reflection reads its fields, as
 * a JSON converter does.
 */
package com.obnotor.masterblack.model;

/**
 * Job application request: applicant, contact, position and experience.
 */
public class ApplyJobModel {

    /**
     * Fields never set stay null, and Gson leaves null fields out of its output by default.
     */
    private String userId;
    private String mobile;
    private String name;
    private String position;
    private String experienceDescribe;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setExperienceDescribe(String experienceDescribe) {
        this.experienceDescribe = experienceDescribe;
    }
}
