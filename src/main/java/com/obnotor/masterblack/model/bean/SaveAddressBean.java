package com.obnotor.masterblack.model.bean;

/**
 * Request body for saving or updating an address; id is set only for an update.
 */
public class SaveAddressBean {

    private String id;
    private String userId;
    private String receiver;
    private String mobile;
    private String address;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
