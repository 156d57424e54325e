/*
 * Holds a status and a list of services. Each service has an id, image, name, price, discount
 * price and a serve status, read through getters only.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Service list of the user's shop.
 */
public class ServiceProductModel {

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
        private String imgUrl;
        private String serveName;
        /**
         * price, discountPrice and serveStatus are all Strings. The class gives serveStatus values
         * no meaning, so code that filters by status must compare strings.
         */
        private String price;
        private String discountPrice;
        private String serveStatus;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getServeName() {
            return serveName;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getServeStatus() {
            return serveStatus;
        }
    }
}
