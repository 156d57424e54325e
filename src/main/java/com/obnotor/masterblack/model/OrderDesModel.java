/*
 * Holds a status and one order's detail: its id, ordersStatus, order number, pay account,
 * receiver, mobile, address, freight, paid and delivered times, and the product lines. Every
 * value, freight, counts and prices included, is a string, so any total must parse each one and
 * decide what to do when it is null or not a number.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Order detail response: status and one order with its products.
 */
public class OrderDesModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String ordersStatus;
        private String orderno;
        private String payaccount;
        private String receiver;
        private String mobile;
        private String address;
        private String freight;
        private String paidtime;
        private String deliveredtime;
        /**
         * product reads null rather than empty when absent, so loops over it need a null check.
         */
        private List<ProductBean> product;

        public String getId() {
            return id;
        }

        public String getOrdersStatus() {
            return ordersStatus;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getPayaccount() {
            return payaccount;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getFreight() {
            return freight;
        }

        public String getPaidtime() {
            return paidtime;
        }

        public String getDeliveredtime() {
            return deliveredtime;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        /**
         * This product line has no id, statusCode or statusName, unlike OrderModel.ProductBean, so
         * a line here cannot be matched to a list line by id.
         */
        public static class ProductBean {

            private String productName;
            private String count;
            private String productPrice;
            private String productImg;

            public String getProductName() {
                return productName;
            }

            public String getCount() {
                return count;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductImg() {
                return productImg;
            }
        }
    }
}
