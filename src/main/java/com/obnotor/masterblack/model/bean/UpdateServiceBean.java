/*
 * Carries the fields of one shop service into a request. Every field has a setter and none has a
 * getter, so the code shown only fills the object and never reads it. Fields left unset stay null.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

/**
 * Request body for saving, updating, taking down or deleting a shop service.
 */
public class UpdateServiceBean {

    private String id;
    private String userId;
    private String shopId;
    private String serveName;
    /**
     * Prices are kept as strings, so no number format or rounding is applied here. Callers pass
     * the exact text they want sent.
     */
    private String price;
    private String discountPrice;
    private String imgUrl;
    private String content;
    private String serveTime;
    private String buyRule;
    private String explains;
    private String serveType;
    /**
     * The image list is stored as the caller's own list reference, not a copy, so later changes to
     * that list show in this bean.
     */
    private List<ImgListBean> imglist;
    private String paymentType;
    private String serveStatus;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setServeTime(String serveTime) {
        this.serveTime = serveTime;
    }

    public void setBuyRule(String buyRule) {
        this.buyRule = buyRule;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public void setServeType(String serveType) {
        this.serveType = serveType;
    }

    public void setImglist(List<ImgListBean> imglist) {
        this.imglist = imglist;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setServeStatus(String serveStatus) {
        this.serveStatus = serveStatus;
    }
}
