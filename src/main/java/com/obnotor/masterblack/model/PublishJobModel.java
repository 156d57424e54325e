/*
 * Collects the fields of a job to publish through setters only; with no getters, its values can be
 * read back only by something that reads private fields, such as a reflective serializer. It
 * mirrors JobModel's text fields, adding userId but with no welfares list or addtime, so welfare
 * travels as one string.
 */
package com.obnotor.masterblack.model;

/**
 * Request body for publishing a job.
 */
public class PublishJobModel {

    /**
     * Any setter not called leaves its field null, and nothing here checks that all were set
     * before the object is sent.
     */
    private String userId;
    private String category;
    private String position;
    private String name;
    private String company;
    private String salaryRange;
    private String experience;
    private String skill;
    private String welfare;
    private String address;
    private String positionInfo;
    private String experienceDescribe;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setSalaryRange(String salaryRange) {
        this.salaryRange = salaryRange;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPositionInfo(String positionInfo) {
        this.positionInfo = positionInfo;
    }

    public void setExperienceDescribe(String experienceDescribe) {
        this.experienceDescribe = experienceDescribe;
    }
}
