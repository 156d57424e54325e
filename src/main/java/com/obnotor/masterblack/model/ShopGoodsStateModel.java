/*
 * Holds a status and one data object with three per-state counts, salesCount, downCount and
 * wlimitCount, all readable only through getters.
 */
package com.obnotor.masterblack.model;

/**
 * Goods or service counts of a shop by state.
 */
public class ShopGoodsStateModel {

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
         * All three counts are Strings, so adding them up or comparing them needs parsing first.
         */
        private String salesCount;
        private String downCount;
        private String wlimitCount;

        public String getSalesCount() {
            return salesCount;
        }

        public String getDownCount() {
            return downCount;
        }

        public String getWlimitCount() {
            return wlimitCount;
        }
    }
}
