/*
 * Holds a status and a list of short videos. Each entry has ids, a numeric type, a title, the
 * author's name and head image, and a cover image. It also has like and comment counts, a like
 * flag and the owner's userId.
 */
package com.obnotor.masterblack.model;

import java.io.Serializable;
import java.util.List;

/**
 * Short video list response.
 */
public class VideoListModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Entries implement Serializable, so each can be passed on alone. The like count and like flag
     * are the only fields with setters, so a like toggle can update both on the entry it holds.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String videoId;
        private int types;
        private String title;
        private String nickname;
        private String headImgUrl;
        private String firstImage;
        private int likeNumber;
        /**
         * commentNumber is a String while likeNumber is an int, so only the like count can be
         * changed by arithmetic.
         */
        private String commentNumber;
        private int islikes;
        private String userId;

        public String getId() {
            return id;
        }

        public String getVideoId() {
            return videoId;
        }

        public int getTypes() {
            return types;
        }

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getFirstImage() {
            return firstImage;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public String getCommentNumber() {
            return commentNumber;
        }

        public int getIslikes() {
            return islikes;
        }

        public void setIslikes(int islikes) {
            this.islikes = islikes;
        }

        public String getUserId() {
            return userId;
        }
    }
}
