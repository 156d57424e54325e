/*
 * Implements Serializable, so its single URL string can pass through Java serialization together
 * with the object.
 */
package com.obnotor.masterblack.model.bean;

import java.io.Serializable;

/**
 * One image entry: its URL.
 */
public class ImgListBean implements Serializable {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
