/*
 * Implements Serializable, so the whole booking can pass through Java serialization, and has a
 * getter and setter for each of its seven fields. price is a string but discountPrice is an int.
 * So a fractional discount cannot be stored, an unset discount reads as 0, and code that compares
 * the two converts price first.
 */
package com.obnotor.masterblack.model.bean;

import java.io.Serializable;

/**
 * Service booking passed on to payment: service, prices, shop and booked time.
 */
public class PayNeedBean implements Serializable {

    private String id;
    private String shopId;
    private String serveName;
    private String price;
    private int discountPrice;
    private String paymentType;
    /**
     * Booked time, kept as the string given to setTime.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
