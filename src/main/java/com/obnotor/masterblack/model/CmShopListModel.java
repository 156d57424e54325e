/*
 * Has no fields of its own and holds only the nested shop row type.
 */
package com.obnotor.masterblack.model;

import java.io.Serializable;

/**
 * Shop list response; only the shop row type is used by callers.
 */
public class CmShopListModel {

    /**
     * Serializable, so a shop row can be passed whole in an Intent; commentGrade is a string, not
     * a number.
     */
    public static class DataBean implements Serializable {

        private String shopName;
        private String commentGrade;
        private String address;
        private String doorHeadUrl;

        public String getShopName() {
            return shopName;
        }

        public String getCommentGrade() {
            return commentGrade;
        }

        public String getAddress() {
            return address;
        }

        public String getDoorHeadUrl() {
            return doorHeadUrl;
        }
    }
}
