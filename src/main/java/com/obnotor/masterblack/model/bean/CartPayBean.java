/*
 * Builds a cart payment request through setters. The request holds the payer and order ids, order
 * type, payment code and name, total, delivery address, phone, receiver and a list of orders. Each
 * order groups products under one muserId. Each product is built once through its constructor from
 * a drug id, a count and an id. There are no getters at any level.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

/**
 * Cart payment request: payer, payment type, address and the orders per seller.
 */
public class CartPayBean {

    private String userId;
    private String oid;
    private int ordersType;
    private String paytypeCode;
    private String paytypeName;
    /**
     * totalPayout is a String, and no code here checks it against the products' counts.
     */
    private String totalPayout;
    private String address;
    private String mobile;
    private String receiver;
    private List<OrdersList> ordersLists;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOrdersType(int ordersType) {
        this.ordersType = ordersType;
    }

    public void setPaytypeCode(String paytypeCode) {
        this.paytypeCode = paytypeCode;
    }

    public void setPaytypeName(String paytypeName) {
        this.paytypeName = paytypeName;
    }

    public void setTotalPayout(String totalPayout) {
        this.totalPayout = totalPayout;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setOrdersLists(List<OrdersList> ordersLists) {
        this.ordersLists = ordersLists;
    }

    public static class OrdersList {

        private String muserId;
        private List<Product> products;

        public void setMuserId(String muserId) {
            this.muserId = muserId;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        /**
         * Product has no setters, so its drugId, count and id are fixed at construction.
         */
        public static class Product {

            private String drugId;
            private int count;
            private String id;

            public Product(String drugId, int count, String id) {
                this.drugId = drugId;
                this.count = count;
                this.id = id;
            }
        }
    }
}
