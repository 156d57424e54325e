/*
 * Filled field by field through setters, then carries the question and its images as one object.
 * Images go in a list of the nested ImgListBean, and each entry is created with its URL and never
 * changed afterwards. This nested type is not the top-level ImgListBean, which is Serializable and
 * has a setter. PublishExperBean reuses the nested type for its own image list.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

/**
 * Patient question request: question text, images, patient details and the doctor asked.
 */
public class PatientQuesBean {

    private String userId;
    private String doctorId;
    private String category;
    private String title;
    private String describes;
    private String ages;
    private String sexs;
    private String times;
    private String offices;
    private List<ImgListBean> imglist;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setAges(String ages) {
        this.ages = ages;
    }

    public void setSexs(String sexs) {
        this.sexs = sexs;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setOffices(String offices) {
        this.offices = offices;
    }

    /**
     * Stores the list reference itself, not a copy.
     */
    public void setImglist(List<ImgListBean> imglist) {
        this.imglist = imglist;
    }

    public static class ImgListBean {

        private String imgUrl;

        public ImgListBean(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
