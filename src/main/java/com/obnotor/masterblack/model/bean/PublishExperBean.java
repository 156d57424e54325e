/*
 * Filled through four setters. imglist reuses the nested ImgListBean of PatientQuesBean, so images
 * are built with the same one-argument constructor used for patient questions.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

/**
 * Request body for publishing an experience post.
 */
public class PublishExperBean {

    private String userId;
    private String describes;
    private List<PatientQuesBean.ImgListBean> imglist;
    private String category;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setImglist(List<PatientQuesBean.ImgListBean> imglist) {
        this.imglist = imglist;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
