package com.obnotor.masterblack.model;

/**
 * Question category list response; callers only name its row type.
 */
public class CategoryListModel {

    public static class DataBean {
    }
}
