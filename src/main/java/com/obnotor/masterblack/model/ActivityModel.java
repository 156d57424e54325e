/*
 * Activity list response with only getters, so reflection fills its fields, as Gson does. Each
 * DataBean row carries id, title, imgUrl and addtime, all kept as strings as received.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Activity list response: status and one page of activities in data.
 */
public class ActivityModel {

    private String status;
    /**
     * Null when the response has no data field.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String imgUrl;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
