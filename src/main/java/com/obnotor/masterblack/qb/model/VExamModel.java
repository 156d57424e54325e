package com.obnotor.masterblack.qb.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Question bank response: status and the list of questions in data.
 */
public class VExamModel {

    private String status;
    private ArrayList<DataBean> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String categoryId;
        private String subId;
        private String types;
        private String correct;
        private String selectId;
        private int islike;
        private boolean correctState;
        private ArrayList<AnswerBean> answer;
        private ArrayList<UnitListBean> unitList;

        public String getId() {
            return id;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getSubId() {
            return subId;
        }

        public String getTypes() {
            return types;
        }

        public String getCorrect() {
            return correct;
        }

        public String getSelectId() {
            return selectId;
        }

        public int getIslike() {
            return islike;
        }

        public boolean isCorrectState() {
            return correctState;
        }

        public ArrayList<AnswerBean> getAnswer() {
            return answer;
        }

        public ArrayList<UnitListBean> getUnitList() {
            return unitList;
        }

        public static class UnitListBean implements Serializable {

            private String correct;
            private String selectId;

            public String getCorrect() {
                return correct;
            }

            public String getSelectId() {
                return selectId;
            }
        }
    }
}
