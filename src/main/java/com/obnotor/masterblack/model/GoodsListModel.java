/*
 * Read-only holder for a shop's goods response: a status string, and a data object that names the
 * shop and carries two lists of one item type, list and salesList. The class has no setters or
 * constructors and no shown code assigns any field, so each value stays at its Java default (null
 * for references, 0 for the int) unless it is written reflectively.
 */
package com.obnotor.masterblack.model;

import java.util.List;

public class GoodsListModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String shopName;
        /**
         * list and salesList share the ListBean type, so code that renders one can render the
         * other; either reads null when absent.
         */
        private List<ListBean> list;
        private List<ListBean> salesList;

        public String getShopName() {
            return shopName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<ListBean> getSalesList() {
            return salesList;
        }

        public static class ListBean {

            private String id;
            private String imgUrl;
            private String drugName;
            /**
             * Counts and prices here are strings, so any sum, comparison or sort must parse them
             * first and handle text that is not a number.
             */
            private String salesNumber;
            private String stocks;
            private String price;
            private String originalPrice;
            private String discountPrice;
            /**
             * islimits is a primitive int, so an absent value reads 0 and cannot be told apart
             * from an explicit 0.
             */
            private int islimits;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getDrugName() {
                return drugName;
            }

            public String getSalesNumber() {
                return salesNumber;
            }

            public String getStocks() {
                return stocks;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public int getIslimits() {
                return islimits;
            }
        }
    }
}
