/*
 * Holds a status and a list of replies. Each reply carries an author name, content, head image,
 * display time, a like count and a like flag.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Reply list response of a circle post or question.
 */
public class ReplyModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String replyName;
        private String replyContent;
        private String replyHeadImg;
        private String showtime;
        /**
         * likes has no setter, so calling setIslikes on an entry leaves the stored like count
         * unchanged. Code that toggles a like must adjust any shown count itself.
         */
        private int likes;
        private int islikes;

        public String getId() {
            return id;
        }

        public String getReplyName() {
            return replyName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReplyHeadImg() {
            return replyHeadImg;
        }

        public String getShowtime() {
            return showtime;
        }

        public int getLikes() {
            return likes;
        }

        public int getIslikes() {
            return islikes;
        }

        public void setIslikes(int islikes) {
            this.islikes = islikes;
        }
    }
}
