/*
 * Holds the five values of a collect request, filled one at a time through setters. The class has
 * no constructor arguments and no getters, so each field stays null until its setter is called.
 */
package com.obnotor.masterblack.model.bean;

public class CollectBean {

    private String userId;
    private String productId;
    private String productImgUrl;
    private String productName;
    private String productType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
