/*
 * Holds every field that any kind of order might need, each with its own setter. A caller fills
 * only the fields its order uses, and the rest stay null or 0. It shares userId, ordersType,
 * payTypeCode, payTypeName, totalPayout and productId with OrderBean. It adds muserId, count, a
 * message, contact, timing and course fields.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

/**
 * Order submit request for services and courses: payer, payment, product and contact.
 */
public class OrderItemBean {

    private String userId;
    private int ordersType;
    private String muserId;
    private String payTypeCode;
    private String payTypeName;
    private String totalPayout;
    private String productId;
    private String count;
    private String leaveMessage;
    private String sex;
    private String paymentType;
    private String presetTime;
    private String mobile;
    private String receiver;
    /**
     * classStatus is an int, so it reads 0 when unset, while unset string fields stay null.
     */
    private int classStatus;
    /**
     * Keeps the list reference passed to setCourseId, so one order can carry several course ids.
     */
    private List<String> courseId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrdersType(int ordersType) {
        this.ordersType = ordersType;
    }

    public void setMuserId(String muserId) {
        this.muserId = muserId;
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

    public void setCount(String count) {
        this.count = count;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPresetTime(String presetTime) {
        this.presetTime = presetTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setClassStatus(int classStatus) {
        this.classStatus = classStatus;
    }

    public void setCourseId(List<String> courseId) {
        this.courseId = courseId;
    }
}
