/*
 * Has a getter and setter for each of its five fields, all strings. The counts and the time are
 * stored as text, so callers convert numbers to strings before setting them. The class keeps
 * whatever text it receives, with no parsing and no range check between truebank and totalbank.
 */
package com.obnotor.masterblack.model.bean;

/**
 * A finished exercise run to submit: user, time spent, question count, correct count and subject.
 */
public class QuestionBankUserFinishBean {

    private String userId;
    private String totalTime;
    private String totalbank;
    private String truebank;
    private String subId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalbank() {
        return totalbank;
    }

    public void setTotalbank(String totalbank) {
        this.totalbank = totalbank;
    }

    public String getTruebank() {
        return truebank;
    }

    public void setTruebank(String truebank) {
        this.truebank = truebank;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
