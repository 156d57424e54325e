/*
 * Filled through four setters and has no getters. textlist keeps the caller's list reference, so
 * changes to that list after setTextlist still show in this object.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

/**
 * Doctor review request: doctor, reviewer, chosen tags and comment type.
 */
public class EvaluateDrBean {

    private String doctorId;
    private String userId;
    private List<String> textlist;
    private String commentType;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTextlist(List<String> textlist) {
        this.textlist = textlist;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }
}
