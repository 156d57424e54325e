/*
 * Carries an ID number and six image addresses, each with a getter and setter, so one part of the
 * app can fill it and another can read it back. Every field starts null and each setter stores its
 * argument as given, so a reader sees null for any image not yet set. The seven fields match the
 * ID and image fields of DrCheckBean by name.
 */
package com.obnotor.masterblack.model.bean;

/**
 * EventBus bean with the doctor check ID number and uploaded image addresses.
 */
public class DrImgBean {

    private String idcard;
    /**
     * The front and reverse ID card images are separate fields, each with its own setter.
     */
    private String frontIdcardImg;
    private String reverseIdcardImg;
    private String professionalImg;
    private String practiceImg;
    private String headImg;
    private String elseImg;

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getFrontIdcardImg() {
        return frontIdcardImg;
    }

    public void setFrontIdcardImg(String frontIdcardImg) {
        this.frontIdcardImg = frontIdcardImg;
    }

    public String getReverseIdcardImg() {
        return reverseIdcardImg;
    }

    public void setReverseIdcardImg(String reverseIdcardImg) {
        this.reverseIdcardImg = reverseIdcardImg;
    }

    public String getProfessionalImg() {
        return professionalImg;
    }

    public void setProfessionalImg(String professionalImg) {
        this.professionalImg = professionalImg;
    }

    public String getPracticeImg() {
        return practiceImg;
    }

    public void setPracticeImg(String practiceImg) {
        this.practiceImg = practiceImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getElseImg() {
        return elseImg;
    }

    public void setElseImg(String elseImg) {
        this.elseImg = elseImg;
    }
}
