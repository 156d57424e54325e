/*
 * Gathers one goods item for a shop request: the item, user and shop ids, a status, category
 * names, many descriptive text fields, three price strings, stock, freight, two flag strings and a
 * list of ShopDrugImg. Every field except the image list is a String. The fields are filled only
 * through setters and never read in the code shown, so anything left unset stays null. ShopDrugImg
 * wraps a single image URL given at construction.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

/**
 * Request body for saving, updating, taking down or deleting a shop goods item.
 */
public class UploadGoodsBean {

    /**
     * The class never checks whether id is set, so the same bean shape serves both a new item and
     * an existing one.
     */
    private String id;
    private String status;
    private String userId;
    private String shopId;
    private String drugName;
    private String categoryName;
    private String categorySubname;
    private String healingPowers;
    private String specification;
    /**
     * discountPrice, price and originalPrice are three separate strings. Nothing here checks that
     * they agree or that they parse as numbers, and the caller decides which ones to fill.
     */
    private String discountPrice;
    private String price;
    private String originalPrice;
    /**
     * Stock is also a string, so a value like "10" is sent as text. Nothing here rejects a
     * negative or non-numeric count.
     */
    private String stocks;
    private String drugDetail;
    private String specificationParams;
    private String productName;
    private String manufacturer;
    private String drugSign;
    private String approval;
    private String periodValidity;
    private String storages;
    private String units;
    private String properPeople;
    private String elements;
    private String characters;
    private String packagings;
    private String indication;
    private String dosage;
    private String badSymptom;
    private String taboo;
    private String attentionMatter;
    private String drugInteractions;
    private String drugAction;
    private String shapCode;
    private String friendlyHint;
    /**
     * Freight is likewise plain text, and no unit or default is set here.
     */
    private String freight;
    /**
     * isrecommend and issales are flags carried as strings, not booleans. Their values are
     * whatever the caller passes, and nothing here maps true or false onto them.
     */
    private String isrecommend;
    private String issales;
    /**
     * The list is kept by reference, so items added to the caller's list after setImgList still
     * end up in this bean.
     */
    private List<ShopDrugImg> imgList;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategorySubname(String categorySubname) {
        this.categorySubname = categorySubname;
    }

    public void setHealingPowers(String healingPowers) {
        this.healingPowers = healingPowers;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setStocks(String stocks) {
        this.stocks = stocks;
    }

    public void setDrugDetail(String drugDetail) {
        this.drugDetail = drugDetail;
    }

    public void setSpecificationParams(String specificationParams) {
        this.specificationParams = specificationParams;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDrugSign(String drugSign) {
        this.drugSign = drugSign;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public void setPeriodValidity(String periodValidity) {
        this.periodValidity = periodValidity;
    }

    public void setStorages(String storages) {
        this.storages = storages;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setProperPeople(String properPeople) {
        this.properPeople = properPeople;
    }

    public void setElements(String elements) {
        this.elements = elements;
    }

    public void setCharacters(String characters) {
        this.characters = characters;
    }

    public void setPackagings(String packagings) {
        this.packagings = packagings;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setBadSymptom(String badSymptom) {
        this.badSymptom = badSymptom;
    }

    public void setTaboo(String taboo) {
        this.taboo = taboo;
    }

    public void setAttentionMatter(String attentionMatter) {
        this.attentionMatter = attentionMatter;
    }

    public void setDrugInteractions(String drugInteractions) {
        this.drugInteractions = drugInteractions;
    }

    public void setDrugAction(String drugAction) {
        this.drugAction = drugAction;
    }

    public void setShapCode(String shapCode) {
        this.shapCode = shapCode;
    }

    public void setFriendlyHint(String friendlyHint) {
        this.friendlyHint = friendlyHint;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setIsrecommend(String isrecommend) {
        this.isrecommend = isrecommend;
    }

    public void setIssales(String issales) {
        this.issales = issales;
    }

    public void setImgList(List<ShopDrugImg> imgList) {
        this.imgList = imgList;
    }

    /**
     * Holds only an image URL, fixed at construction because there is no setter. To change an
     * image, build a new ShopDrugImg.
     */
    public static class ShopDrugImg {

        private String imgUrl;

        public ShopDrugImg(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
