package com.obnotor.masterblack.model.bean;

/**
 * Price of a question bank category: the product id to pay for and its price.
 */
public class CagetoryPrice {
    public String id;
    public double price;
}
