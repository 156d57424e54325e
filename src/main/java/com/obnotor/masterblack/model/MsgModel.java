/*
 * Holds a status and a list of entries, each giving a types number with showtime and describe
 * strings, read through getters only.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Message home response: the latest message per type.
 */
public class MsgModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * As a primitive int, types reads 0 when absent, so an absent value and an explicit 0 look
         * the same.
         */
        private int types;
        private String showtime;
        private String describe;

        public int getTypes() {
            return types;
        }

        public String getShowtime() {
            return showtime;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
