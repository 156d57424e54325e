/*
 * Holds a status string and a list of messages, each with a title, showtime, describe text and
 * types.
 */
package com.obnotor.masterblack.model;

import java.util.List;

public class MsgListModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String showtime;
        private String describe;
        /**
         * types is a String here while MsgModel keeps it as an int, so code comparing the two must
         * convert one side.
         */
        private String types;

        public String getTitle() {
            return title;
        }

        public String getShowtime() {
            return showtime;
        }

        public String getDescribe() {
            return describe;
        }

        public String getTypes() {
            return types;
        }
    }
}
