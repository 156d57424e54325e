package com.obnotor.masterblack.model.bean;

/**
 * Request body for liking a circle post: the post id and the user id.
 */
public class ZanBean {

    private String id;
    private String userId;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
