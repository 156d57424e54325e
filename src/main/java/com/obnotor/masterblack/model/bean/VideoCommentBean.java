package com.obnotor.masterblack.model.bean;

/**
 * Short video comment request body sent by addcommentVideo: the commenter, the video, the text,
 * and for a reply the id of the comment answered ("" for a new comment).
 */
public class VideoCommentBean {

    private String userId;
    private String vid;
    private String comments;
    private String parentId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
