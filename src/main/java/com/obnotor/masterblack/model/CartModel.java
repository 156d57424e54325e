/*
 * Cart response: status and message strings plus a data list of GroupInfo rows.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Cart response: the cart grouped by shop.
 */
public class CartModel {

    private String status;
    private String message;
    private List<GroupInfo> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<GroupInfo> getData() {
        return data;
    }
}
