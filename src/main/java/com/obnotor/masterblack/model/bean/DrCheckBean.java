/*
 * Collects a doctor certification submission through eighteen setters, one per field, with no
 * getters, so nothing in this class reads the values back. The text profile fields and the six
 * image fields are separate strings, each stored exactly as passed. A field whose setter is never
 * called stays null. Its ID number and image fields have the same names as those of DrImgBean, so
 * a caller can copy them across one by one.
 */
package com.obnotor.masterblack.model.bean;

/**
 * Doctor certification data: profile fields and image URLs.
 */
public class DrCheckBean {

    private String name;
    private String sexs;
    private String address;
    private String edu;
    private String school;
    private String hospital;
    private String offices;
    private String professional;
    private String signs;
    private String skilled;
    private String userId;
    /**
     * This image field and the five below it, together with idcard, are the seven values DrImgBean
     * also holds.
     */
    private String headImg;
    private String elseImg;
    private String practiceImg;
    private String professionalImg;
    private String reverseIdcardImg;
    private String frontIdcardImg;
    private String idcard;

    public void setName(String name) {
        this.name = name;
    }

    public void setSexs(String sexs) {
        this.sexs = sexs;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setOffices(String offices) {
        this.offices = offices;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setSigns(String signs) {
        this.signs = signs;
    }

    public void setSkilled(String skilled) {
        this.skilled = skilled;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setElseImg(String elseImg) {
        this.elseImg = elseImg;
    }

    public void setPracticeImg(String practiceImg) {
        this.practiceImg = practiceImg;
    }

    public void setProfessionalImg(String professionalImg) {
        this.professionalImg = professionalImg;
    }

    public void setReverseIdcardImg(String reverseIdcardImg) {
        this.reverseIdcardImg = reverseIdcardImg;
    }

    public void setFrontIdcardImg(String frontIdcardImg) {
        this.frontIdcardImg = frontIdcardImg;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
