/*
 * Filled through seven setters and has no getters. Images go in list as nested ListBean entries
 * and tags go in textlist as plain strings, and both setters keep the caller's list reference.
 * grade and commentType are strings stored as given.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

/**
 * Request body for a service comment: user, shop, text, grade, images and tag texts.
 */
public class ServerCommentBean {

    private String userId;
    private String shopId;
    private String comment;
    private String commentType;
    private String grade;
    private List<ListBean> list;
    private List<String> textlist;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTextlist(List<String> textlist) {
        this.textlist = textlist;
    }

    public static class ListBean {

        private String id;
        private String commentId;
        private String imgUrl;

        /**
         * Each image entry is fixed at construction with its id, commentId and URL, and the nested
         * class has no setters.
         */
        public ListBean(String id, String commentId, String imgUrl) {
            this.id = id;
            this.commentId = commentId;
            this.imgUrl = imgUrl;
        }
    }
}
