package com.obnotor.masterblack.model.bean;

/**
 * Request body for a reply in a consultation thread; types 0 is a doctor reply, 1 a patient question.
 */
public class ReplyContentBean {

    private String doctorId;
    private String patientId;
    private String replyContent;
    private int types;

    public ReplyContentBean(String doctorId, String patientId, String replyContent, int types) {
        this.doctorId = doctorId;
        this.patientId = patientId;
        this.replyContent = replyContent;
        this.types = types;
    }
}
