/*
 * Built through six setters, and nothing in this class reads the values. ordersType is an int, so
 * it is 0 unless setOrdersType is called. totalPayout is a string holding the amount in whatever
 * text form the caller passes.
 */
package com.obnotor.masterblack.model.bean;

/**
 * Order submit request for unlocking the question bank: payer, payment and the bank's price id.
 */
public class OrderBean {

    private String userId;
    private int ordersType;
    private String payTypeCode;
    private String payTypeName;
    private String totalPayout;
    private String productId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrdersType(int ordersType) {
        this.ordersType = ordersType;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setTotalPayout(String totalPayout) {
        this.totalPayout = totalPayout;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
