package com.obnotor.masterblack.model.bean;

/**
 * Reply request for a circle question: type 1 answers the question, type 2 replies to reply id.
 */
public class VReplyAddBean {

    private String id;
    private String userId;
    private String patientId;
    private String replyContent;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setType(int type) {
        this.type = type;
    }
}
