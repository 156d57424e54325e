package com.obnotor.masterblack.model;

/**
 * Sub-category list response.
 */
public class SubCategoryListModel {
}
