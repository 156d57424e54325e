/*
 * Holds a status and one data object whose five strings, alibody, appid, mch_id, prepay_id and
 * nonce_str, are read through getters only and never set in shown code.
 */
package com.obnotor.masterblack.model;

/**
 * Payment response: status and the Alipay / WeChat pay parameters.
 */
public class PayModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Any value not filled stays null, so check each before handing it to a payment call.
         */
        private String alibody;
        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;

        public String getAlibody() {
            return alibody;
        }

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }
    }
}
