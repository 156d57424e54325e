/*
 * Holds a status, a store count and a list of store entries. Each store has an id, a numeric shop
 * type, name, address and business hours. It also has three license or door-head URLs, a service
 * domain, a logo and an image list.
 */
package com.obnotor.masterblack.model;

import com.obnotor.masterblack.model.bean.ImgListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Shop info response: the number of stores and one entry per store (service or goods).
 */
public class ShopInfoModel {

    private String status;
    /**
     * count is a separate field from data, and nothing in this class ties it to the size of the
     * data list.
     */
    private int count;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * DataBean implements Serializable while the outer class does not, so a single store entry can
     * be passed on through Java serialization without the response wrapper. For that to succeed,
     * the ImgListBean elements in imgList must themselves be serializable.
     */
    public static class DataBean implements Serializable {

        private String id;
        private int shopType;
        private String shopName;
        private String address;
        private String businessHours;
        private String businessLicenseUrl;
        private String licenceUrl;
        private String doorHeadUrl;
        private String serveDomain;
        private String shopLogo;
        private List<ImgListBean> imgList;

        public String getId() {
            return id;
        }

        public int getShopType() {
            return shopType;
        }

        public String getShopName() {
            return shopName;
        }

        public String getAddress() {
            return address;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getBusinessLicenseUrl() {
            return businessLicenseUrl;
        }

        public String getLicenceUrl() {
            return licenceUrl;
        }

        public String getDoorHeadUrl() {
            return doorHeadUrl;
        }

        public String getServeDomain() {
            return serveDomain;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }
    }
}
