/*
 * Holds one service offering: a status, a message and a data object. The data carries the
 * service's id and shop id, shop name, prices, payment and service type, sales count, content and
 * time. It also has an average grade, address, refund rule and notes. On top of that it carries an
 * image list and a list of further services, with every field read only through getters.
 */
package com.obnotor.masterblack.model;

import com.obnotor.masterblack.model.bean.ImgListBean;

import java.util.List;

/**
 * One service's details, with its images and bookable items.
 */
public class ServiceGoodsModel {

    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String shopId;
        private String shopName;
        private String serveName;
        private String imgUrl;
        private String price;
        /**
         * discountPrice is an int while price is a String, so the two cannot be compared without
         * converting one of them.
         */
        private int discountPrice;
        private String paymentType;
        private String serveType;
        /**
         * buyCount is a String both here and in ListserveBean, so sales figures need parsing
         * before any arithmetic.
         */
        private String buyCount;
        private String content;
        private String serveTime;
        private float avgGrade;
        private String address;
        private String refundRule;
        private String explains;
        /**
         * imglist, with a lower-case l, holds this service's own images. listserve holds the
         * further services, each with only a name, price, sales count and image.
         */
        private List<ImgListBean> imglist;
        private List<ListserveBean> listserve;

        public String getId() {
            return id;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getServeName() {
            return serveName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPrice() {
            return price;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getServeType() {
            return serveType;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public String getContent() {
            return content;
        }

        public String getServeTime() {
            return serveTime;
        }

        public float getAvgGrade() {
            return avgGrade;
        }

        public String getAddress() {
            return address;
        }

        public String getRefundRule() {
            return refundRule;
        }

        public String getExplains() {
            return explains;
        }

        public List<ImgListBean> getImglist() {
            return imglist;
        }

        public List<ListserveBean> getListserve() {
            return listserve;
        }

        /**
         * ListserveBean has no id field, so an entry cannot by itself identify the service it
         * shows.
         */
        public static class ListserveBean {

            private String serveName;
            private String price;
            private String buyCount;
            private String imgUrl;

            public String getServeName() {
                return serveName;
            }

            public String getPrice() {
                return price;
            }

            public String getBuyCount() {
                return buyCount;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
