/*
 * Boutique paper list response: each row has id, title and description strings and totalBank as an
 * int.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Boutique paper list response (boutiqueList): one row per paper.
 */
public class BoutiqueModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String description;
        /**
         * An int, so a missing field parses as 0.
         */
        private int totalBank;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getTotalBank() {
            return totalBank;
        }
    }
}
