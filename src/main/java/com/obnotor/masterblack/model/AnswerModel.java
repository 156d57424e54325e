/*
 * Consultation list response: each row has id, title, describes, times, sexs and ages as strings,
 * and issolve as an int.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Consultation list response: status and the consultations in data.
 */
public class AnswerModel {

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
        private String describes;
        private String times;
        private String sexs;
        private String ages;
        /**
         * An int, so a missing field reads as 0, not null as the String fields would.
         */
        private int issolve;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribes() {
            return describes;
        }

        public String getTimes() {
            return times;
        }

        public String getSexs() {
            return sexs;
        }

        public String getAges() {
            return ages;
        }

        public int getIssolve() {
            return issolve;
        }
    }
}
