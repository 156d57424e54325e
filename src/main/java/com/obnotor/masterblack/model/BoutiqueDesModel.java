package com.obnotor.masterblack.model;

/**
 * Boutique paper detail response (boutiqueDesList): the paper's text and the unit that holds its
 * questions.
 */
public class BoutiqueDesModel {

    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String categoryId;
        private String subId;
        /** The paper's time limit in seconds, 0 for none. */
        private int times;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getSubId() {
            return subId;
        }

        public int getTimes() {
            return times;
        }
    }
}
