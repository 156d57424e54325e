/*
 * Holds only a list of entries, each exposing one subName. Unlike most responses here, it has no
 * status field.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Drug subcategory response: the subcategory rows.
 */
public class SubDrugTypeModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String subName;

        public String getSubName() {
            return subName;
        }
    }
}
