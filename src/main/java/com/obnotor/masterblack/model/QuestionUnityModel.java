package com.obnotor.masterblack.model;

import java.util.List;

/**
 * The units of a chapter: id, name, time limit in seconds (times), and the user's done / total
 * question counts.
 */
public class QuestionUnityModel {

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
        private String name;
        private int times;
        private String bankCount;
        private String totalBank;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTimes() {
            return times;
        }

        public String getBankCount() {
            return bankCount;
        }

        public String getTotalBank() {
            return totalBank;
        }
    }
}
