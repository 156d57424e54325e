/*
 * Holds a product detail response for a drug: status and message strings and one large data
 * record. The record holds ids, a favorite flag, names, an image list, prices, category names and
 * many label-text fields such as dosage, taboo and storage. Every field is a string except the int
 * favorite flag and the image list. Only the favorite flag has a setter, so it is the one value a
 * caller can change in place after the record is filled.
 */
package com.obnotor.masterblack.model;

import java.util.List;

public class GoodsDesModel {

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
        private String userId;
        /**
         * An int rather than a boolean, so it reads 0 when unfilled. setIsFavorite writes it with
         * no range check, so any int value is kept.
         */
        private int isFavorite;
        private String drugName;
        /**
         * Each image row holds only a link. getImgList returns this list itself, and it is null
         * when unfilled.
         */
        private List<ImgListBean> imgList;
        private String healingPowers;
        private String specification;
        private String categoryName;
        private String categorySubname;
        /**
         * Price, original price, discount price and freight are strings, so they need parsing
         * before any arithmetic, and a non-numeric value would only fail at that point.
         */
        private String price;
        private String originalPrice;
        private String discountPrice;
        private String freight;
        /**
         * The recommend and sales flags are strings rather than booleans, and their allowed values
         * are not checked here.
         */
        private String isrecommend;
        private String issales;
        private String specificationParams;
        private String productName;
        private String manufacturer;
        private String drugSign;
        private String approval;
        private String periodValidity;
        /**
         * Validity period and units are text as filled; no date or unit parsing happens in this
         * class.
         */
        private String units;
        private String storages;
        private String properPeople;
        private String elements;
        private String characters;
        private String packagings;
        private String indication;
        private String dosage;
        private String badSymptom;
        private String taboo;
        private String attentionMatter;
        /**
         * Stock is also a string, not a number.
         */
        private String stocks;
        private String drugAction;
        private String drugInteractions;
        private String shapCode;
        private String friendlyHint;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getDrugName() {
            return drugName;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public String getHealingPowers() {
            return healingPowers;
        }

        public String getSpecification() {
            return specification;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategorySubname() {
            return categorySubname;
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

        public String getFreight() {
            return freight;
        }

        public String getIsrecommend() {
            return isrecommend;
        }

        public String getIssales() {
            return issales;
        }

        public String getSpecificationParams() {
            return specificationParams;
        }

        public String getProductName() {
            return productName;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getDrugSign() {
            return drugSign;
        }

        public String getApproval() {
            return approval;
        }

        public String getPeriodValidity() {
            return periodValidity;
        }

        public String getUnits() {
            return units;
        }

        public String getStorages() {
            return storages;
        }

        public String getProperPeople() {
            return properPeople;
        }

        public String getElements() {
            return elements;
        }

        public String getCharacters() {
            return characters;
        }

        public String getPackagings() {
            return packagings;
        }

        public String getIndication() {
            return indication;
        }

        public String getDosage() {
            return dosage;
        }

        public String getBadSymptom() {
            return badSymptom;
        }

        public String getTaboo() {
            return taboo;
        }

        public String getAttentionMatter() {
            return attentionMatter;
        }

        public String getStocks() {
            return stocks;
        }

        public String getDrugAction() {
            return drugAction;
        }

        public String getDrugInteractions() {
            return drugInteractions;
        }

        public String getShapCode() {
            return shapCode;
        }

        public String getFriendlyHint() {
            return friendlyHint;
        }

        /**
         * Image row type with a single link field and no setter.
         */
        public static class ImgListBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
