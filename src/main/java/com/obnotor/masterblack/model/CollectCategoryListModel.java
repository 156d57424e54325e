package com.obnotor.masterblack.model;

/**
 * Collected question categories response; callers only name its DataBean.
 */
public class CollectCategoryListModel {

    public static class DataBean {
    }
}
