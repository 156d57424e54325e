/*
 * Holds a status and four order counts as primitive ints, paid, new, delivered and refund, read
 * through getters.
 */
package com.obnotor.masterblack.model;

/**
 * Order counts per status.
 */
public class OrderCountModel {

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
         * Each count reads 0 when not filled, so 0 means either no such orders or no value sent.
         */
        private int paidCount;
        private int newCount;
        private int deliveredCount;
        private int refundCount;

        public int getPaidCount() {
            return paidCount;
        }

        public int getNewCount() {
            return newCount;
        }

        public int getDeliveredCount() {
            return deliveredCount;
        }

        public int getRefundCount() {
            return refundCount;
        }
    }
}
