/*
 * Holds search results: a status and one data object carrying two lists, shopVo and productVo,
 * which share the ProductVoBean entry type.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Search response: status and the matched shops and products in data.
 */
public class SearchResultModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both lists reuse ProductVoBean, so a shop hit and a product hit expose the same fields:
         * productId, productName, imgUrl, typeSearch and shopType.
         */
        private List<ProductVoBean> shopVo;
        private List<ProductVoBean> productVo;

        public List<ProductVoBean> getShopVo() {
            return shopVo;
        }

        public List<ProductVoBean> getProductVo() {
            return productVo;
        }

        public static class ProductVoBean {

            private String productId;
            private String productName;
            private String imgUrl;
            /**
             * typeSearch is an int while shopType is a String. The class attaches no meaning to
             * either value.
             */
            private int typeSearch;
            private String shopType;

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getTypeSearch() {
                return typeSearch;
            }

            public String getShopType() {
                return shopType;
            }
        }
    }
}
