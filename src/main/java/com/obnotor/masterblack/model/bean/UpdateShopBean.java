/*
 * Collects a shop opening request: the owner id, the shop type as an int, text details, licence
 * and door image URLs, a logo, hours, remarks, a list of service domain strings and two lists of
 * ImageBean pairs. The fields are write-only through setters. ImageBean is built whole by its
 * constructor and has no setters.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

/**
 * Shop opening request: owner, shop details, licence images and image lists.
 */
public class UpdateShopBean {

    private String userId;
    /**
     * shopType is the only numeric field of the shop itself. A bean never given a type holds 0,
     * the int default.
     */
    private int shopType;
    private String shopName;
    private String address;
    private String leaderName;
    private String leaderMobile;
    private String idcard;
    private String businessLicenseUrl;
    private String licenceUrl;
    private String doorHeadUrl;
    private String shopLogo;
    private String businessHours;
    private String remarked;
    /**
     * The three lists are stored by reference, not copied. Changes the caller makes to a list
     * after setting it are carried along in this bean.
     */
    private List<String> serveDaomainList;
    private List<ImageBean> environmentImgList;
    private List<ImageBean> imgList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLeaderMobile(String leaderMobile) {
        this.leaderMobile = leaderMobile;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public void setLicenceUrl(String licenceUrl) {
        this.licenceUrl = licenceUrl;
    }

    public void setDoorHeadUrl(String doorHeadUrl) {
        this.doorHeadUrl = doorHeadUrl;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public void setRemarked(String remarked) {
        this.remarked = remarked;
    }

    public void setServeDaomainList(List<String> serveDaomainList) {
        this.serveDaomainList = serveDaomainList;
    }

    public void setEnvironmentImgList(List<ImageBean> environmentImgList) {
        this.environmentImgList = environmentImgList;
    }

    public void setImgList(List<ImageBean> imgList) {
        this.imgList = imgList;
    }

    /**
     * Pairs an image URL with an int type. Both are fixed at construction because there are no
     * setters, so a different image needs a new ImageBean.
     */
    public static class ImageBean {

        private String imgUrl;
        private int type;

        public ImageBean(String imgUrl, int type) {
            this.imgUrl = imgUrl;
            this.type = type;
        }
    }
}
