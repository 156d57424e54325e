/*
 * Short lesson video list response: each row holds videoId, title, firstImage, times, logos,
 * mobile and courseTypeSubclassName, all strings as received, with no parsing or checks here.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Short lesson video list response: status and the video rows.
 */
public class BKDModel {

    private String status;
    /**
     * Null when the response has no data field, so check it before iterating.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String videoId;
        private String title;
        private String firstImage;
        private String times;
        private String logos;
        private String mobile;
        private String courseTypeSubclassName;

        public String getVideoId() {
            return videoId;
        }

        public String getTitle() {
            return title;
        }

        public String getFirstImage() {
            return firstImage;
        }

        public String getTimes() {
            return times;
        }

        public String getLogos() {
            return logos;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCourseTypeSubclassName() {
            return courseTypeSubclassName;
        }
    }
}
