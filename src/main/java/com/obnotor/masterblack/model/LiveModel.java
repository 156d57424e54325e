/*
 * Holds an outer status string and a list of live sessions, each with liveName, its own status,
 * image and offline URLs, and three id strings: liveRoomId, liveId and liveBackId. All fields are
 * read-only with no shown assignment.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Live course list response: status and the live sessions in data.
 */
public class LiveModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String liveName;
        /**
         * This status belongs to one session and is separate from the response-level status above,
         * so calling the wrong getter yields a different value.
         */
        private String status;
        private String imgUrl;
        private String offlineUrl;
        private String liveRoomId;
        private String liveId;
        private String liveBackId;

        public String getLiveName() {
            return liveName;
        }

        public String getStatus() {
            return status;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getOfflineUrl() {
            return offlineUrl;
        }

        public String getLiveRoomId() {
            return liveRoomId;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getLiveBackId() {
            return liveBackId;
        }
    }
}
