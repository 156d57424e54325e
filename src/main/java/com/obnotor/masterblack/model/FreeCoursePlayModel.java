/*
 * Holds a free course play response: a status string and one data record with video id, logos and
 * mobile strings. getData returns null when unfilled.
 */
package com.obnotor.masterblack.model;

/**
 * Free course play response: status and the video info in data.
 */
public class FreeCoursePlayModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String videoId;
        private String logos;
        private String mobile;

        public String getVideoId() {
            return videoId;
        }

        public String getLogos() {
            return logos;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
