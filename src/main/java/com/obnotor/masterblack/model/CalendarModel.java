/*
 * Exam calendar rows, each with examName and applyTime kept as plain strings, so any date
 * formatting is left to the reader.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Exam calendar response: status and the exam entries.
 */
public class CalendarModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String examName;
        /**
         * A string, not a parsed date.
         */
        private String applyTime;

        public String getExamName() {
            return examName;
        }

        public String getApplyTime() {
            return applyTime;
        }
    }
}
