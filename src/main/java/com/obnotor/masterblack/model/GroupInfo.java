/*
 * Extends BaseInfo with a shop name and a list of ProductInfo entries. The two-argument
 * constructor hands id and name to the BaseInfo constructor, while the no-argument one relies on
 * BaseInfo's own no-argument constructor.
 */
package com.obnotor.masterblack.model;

import java.util.List;

public class GroupInfo extends BaseInfo {
    public GroupInfo() {
    }

    public GroupInfo(String id, String name) {
        super(id, name);
    }

    private String shopName;
    private List<ProductInfo> cartlist;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<ProductInfo> getCartlist() {
        return cartlist;
    }

    public void setCartlist(List<ProductInfo> cartlist) {
        this.cartlist = cartlist;
    }
}
