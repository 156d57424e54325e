/*
 * Holds a status and a list of entries, each carrying one miniSubclassName.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Third-level course types of a course subclass.
 */
public class ThreeCourseModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String miniSubclassName;

        /**
         * This constructor lets code build an entry locally from a name, in addition to entries
         * read from a response.
         */
        public DataBean(String miniSubclassName) {
            this.miniSubclassName = miniSubclassName;
        }

        public String getMiniSubclassName() {
            return miniSubclassName;
        }
    }
}
