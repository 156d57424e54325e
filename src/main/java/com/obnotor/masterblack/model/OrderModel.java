/*
 * Holds a status and a list of orders, each with an id, order number, ordersStatus, muserId,
 * shopName, pay account, a count, showtime and presetTime strings, receiver contact data and its
 * product lines. Each product line carries its own statusCode and statusName next to the order's
 * ordersStatus, so the model can hold lines whose status differs from the order's.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Order list response: orders with their products.
 */
public class OrderModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String orderno;
        private String ordersStatus;
        private String muserId;
        private String shopName;
        private String payaccount;
        /**
         * count is a string, not an int, so summing or comparing orders by it requires parsing; it
         * is not derived from the product list, and nothing here checks that the two agree.
         */
        private String count;
        private String showtime;
        private String presetTime;
        private String receiver;
        private String mobile;
        private String address;
        /**
         * product reads null rather than empty when absent, so iterate only after a null check.
         */
        private List<ProductBean> product;

        public String getId() {
            return id;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getOrdersStatus() {
            return ordersStatus;
        }

        public String getMuserId() {
            return muserId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getPayaccount() {
            return payaccount;
        }

        public String getCount() {
            return count;
        }

        public String getShowtime() {
            return showtime;
        }

        public String getPresetTime() {
            return presetTime;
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

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean {

            private String id;
            private String productName;
            private String productPrice;
            private String productImg;
            private String count;
            /**
             * statusCode and statusName are two separate strings with no link enforced here, so
             * branch on one of them consistently.
             */
            private String statusCode;
            private String statusName;

            public String getId() {
                return id;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getCount() {
                return count;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
