/*
 * Builds a request body for adding a drug to the cart, using setters only. With no getters, its
 * private fields can only be read reflectively or from inside the class.
 */
package com.obnotor.masterblack.model.bean;

/**
 * Request body for adding a drug to the cart.
 */
public class AddCarrtBean {

    /**
     * count is an int while money is a String.
     */
    private int count;
    private String drugId;
    private String drugName;
    private String money;
    private String muserId;
    private String userId;
    private String drugImgUrl;

    public void setCount(int count) {
        this.count = count;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMuserId(String muserId) {
        this.muserId = muserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDrugImgUrl(String drugImgUrl) {
        this.drugImgUrl = drugImgUrl;
    }
}
