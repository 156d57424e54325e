/*
 * Merges two kinds of search result into one row type, so a single list can hold both, and model
 * tells which fields apply. Question rows use title, addtime, patientId and list, where list
 * reuses the nested ListBean type of DrSearchAllModel. Doctor rows use id, name, headImg,
 * hospital, offices, professional, grade and signs. The class does not link fields to model, so
 * the other kind's fields stay null unless a caller sets them, and readers branch on getModel
 * first.
 */
package com.obnotor.masterblack.model.bean;

import com.obnotor.masterblack.model.DrSearchAllModel;

import java.util.List;

/**
 * One row of the doctor search list: a question (model 0) or a doctor (model 1).
 */
public class DrSearchAllBean {

    /**
     * An int that defaults to 0, so a row whose setModel is never called reads as a question row.
     */
    private int model;
    private String title;
    private String addtime;
    private String patientId;
    /**
     * Holds the nested entries of a question row. setList stores the caller's list reference, so
     * later changes to that list show here.
     */
    private List<DrSearchAllModel.DataBean.ListBeanX.ListBean> list;
    private String id;
    private String name;
    private String headImg;
    private String hospital;
    private String offices;
    private String professional;
    private String grade;
    private String signs;

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public List<DrSearchAllModel.DataBean.ListBeanX.ListBean> getList() {
        return list;
    }

    public void setList(List<DrSearchAllModel.DataBean.ListBeanX.ListBean> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getOffices() {
        return offices;
    }

    public void setOffices(String offices) {
        this.offices = offices;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSigns() {
        return signs;
    }

    public void setSigns(String signs) {
        this.signs = signs;
    }
}
