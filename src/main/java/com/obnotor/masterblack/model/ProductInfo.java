package com.obnotor.masterblack.model;

/**
 * One cart product: drug, price, count and seller, with the id and selection kept by BaseInfo.
 */
public class ProductInfo extends BaseInfo {

    private String drugId;
    private String drugName;
    private String drugImgUrl;
    private String money;
    private int count;
    private String muserId;

    public String getDrugId() {
        return drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugImgUrl() {
        return drugImgUrl;
    }

    public String getMoney() {
        return money;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMuserId() {
        return muserId;
    }
}
