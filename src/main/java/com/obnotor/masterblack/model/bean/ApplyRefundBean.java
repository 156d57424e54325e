package com.obnotor.masterblack.model.bean;

/**
 * Refund request body sent by applyRefund: the order product, the user and the reason.
 */
public class ApplyRefundBean {

    private String ordersProductId;
    private String userId;
    private String refundReason;

    public void setOrdersProductId(String ordersProductId) {
        this.ordersProductId = ordersProductId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }
}
