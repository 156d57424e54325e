/*
 * Carries four string ids (user, bankId, category and sub-category) through setters only. Nothing
 * here checks that the sub-category belongs to the category, and unset ids stay null.
 */
package com.obnotor.masterblack.model.bean;

public class UserLikeBean {

    private String userId;
    private String bankId;
    private String categoryId;
    private String categorySubId;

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
}
