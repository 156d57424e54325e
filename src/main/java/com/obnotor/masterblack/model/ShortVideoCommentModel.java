/*
 * Holds a status and a list of short-video comments. Each comment has its own id, the video id
 * vid, the author's name and head image, a display time, a like count, the text and a like flag.
 */
package com.obnotor.masterblack.model;

import java.util.ArrayList;

public class ShortVideoCommentModel {

    private String status;
    /**
     * data is declared as ArrayList rather than List, so callers receive the concrete list type
     * directly.
     */
    private ArrayList<DataBean> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String vid;
        private String nickname;
        private String headImgUrl;
        private String showtime;
        private int likesNumber;
        private String comments;
        /**
         * islike and likesNumber have no setters, so an entry's like state cannot be changed after
         * it is built.
         */
        private int islike;

        public String getId() {
            return id;
        }

        public String getVid() {
            return vid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getShowtime() {
            return showtime;
        }

        public int getLikesNumber() {
            return likesNumber;
        }

        public String getComments() {
            return comments;
        }

        public int getIslike() {
            return islike;
        }
    }
}
