/*
 * Holds a status and a list of withdrawal records. Each record has an id, an amount, a pay status
 * code with its name, and a creation time.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Withdrawal list response: status and one page of withdrawal records in data.
 */
public class WithDrawModel {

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
        /**
         * money is a String, so totals need parsing first.
         */
        private String money;
        /**
         * payStatus arrives together with its display name payStatusName, so no mapping from code
         * to text is done here.
         */
        private String payStatus;
        private String payStatusName;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPayStatusName() {
            return payStatusName;
        }

        /**
         * This getter is named getAddtime but returns the createTime field.
         */
        public String getAddtime() {
            return createTime;
        }
    }
}
