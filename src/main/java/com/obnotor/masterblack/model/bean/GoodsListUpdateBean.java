package com.obnotor.masterblack.model.bean;

/**
 * Event telling goods lists to refresh.
 */
public class GoodsListUpdateBean {

    private String upload;

    public GoodsListUpdateBean(String upload) {
        this.upload = upload;
    }

    public String getUpload() {
        return upload;
    }
}
