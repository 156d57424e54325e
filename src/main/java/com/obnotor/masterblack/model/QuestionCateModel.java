/*
 * Holds a status and a list of question categories, each with id, name, bankCount, totalBank and
 * accuracy strings plus an expand flag.
 */
package com.obnotor.masterblack.model;

import java.util.List;

public class QuestionCateModel {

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
        private String bankCount;
        private String totalBank;
        private String accuracy;
        /**
         * expand is the only field with a setter, so it is client-side state changed after
         * loading; it starts false, and a fresh load resets it because the new objects start false
         * again.
         */
        private boolean expand;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBankCount() {
            return bankCount;
        }

        public String getTotalBank() {
            return totalBank;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
