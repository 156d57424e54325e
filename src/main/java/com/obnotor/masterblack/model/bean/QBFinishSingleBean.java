package com.obnotor.masterblack.model.bean;

/**
 * Request body for saving one answer of a chapter run (api/QuestionBankUserFinish/saveupdate): who
 * answered which question of which chapter unit, and the chosen option(s). The saved answers of a
 * unit are what list/userfinish reads back for resuming.
 */
public class QBFinishSingleBean {

    private String userId;
    private String bankId;
    private String categoryId;
    private String categorySubId;
    private String selectId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategorySubId(String categorySubId) {
        this.categorySubId = categorySubId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }
}
