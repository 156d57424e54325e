/*
 * Pairs a user with a list of ExamBean entries. Each entry is built once through its six-argument
 * constructor and has no setters or getters, so its values cannot change afterwards.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

/**
 * Request body for uploading exam answers: the user and one entry per answered question.
 */
public class ExamQuestion {

    private String userId;
    private List<ExamBean> examBeanList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExamBeanList(List<ExamBean> examBeanList) {
        this.examBeanList = examBeanList;
    }

    public static class ExamBean {

        private String bankId;
        private String subId;
        private int state;
        private String numberNo;
        private int types;
        private int conditions;

        /**
         * Arguments come in field order. state, types and conditions are ints, and the other three
         * are strings.
         */
        public ExamBean(String bankId, String subId, int state, String numberNo, int types, int conditions) {
            this.bankId = bankId;
            this.subId = subId;
            this.state = state;
            this.numberNo = numberNo;
            this.types = types;
            this.conditions = conditions;
        }
    }
}
