package com.obnotor.masterblack.qb.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Question bank response: status and the list of questions in data. A question of types 单选题 /
 * 多选题 is answered from its answer list (correct "A", or "A C" for several); 共用选项 and 共用题干
 * are answered per sub-question in unitList (共用选项 from the question's answer list, 共用题干 from
 * each sub-question's own answer list). selectId starts as "" (unanswered) and is set on the
 * device.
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
        private String title;
        private String titleimg;
        private String correct;
        private String analysis;
        private String selectId = "";
        private int islike;
        private boolean correctState;
        private ArrayList<AnswerBean> answer;
        private ArrayList<UnitListBean> unitList;
        /** The user's record of this question in a wrong / done / collected list (listbank). */
        private String recordId;

        public String getId() {
            return id;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getSubId() {
            return subId;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getTypes() {
            return types;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleimg() {
            return titleimg;
        }

        public String getCorrect() {
            return correct;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }

        public int getIslike() {
            return islike;
        }

        public void setIslike(int islike) {
            this.islike = islike;
        }

        public boolean isCorrectState() {
            return correctState;
        }

        public void setCorrectState(boolean correctState) {
            this.correctState = correctState;
        }

        public ArrayList<AnswerBean> getAnswer() {
            return answer;
        }

        public ArrayList<UnitListBean> getUnitList() {
            return unitList;
        }

        public static class UnitListBean implements Serializable {

            private String title;
            private String correct;
            private String analysis;
            private String selectId = "";
            private ArrayList<AnswerBean> answer;

            public String getTitle() {
                return title;
            }

            public String getCorrect() {
                return correct;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getSelectId() {
                return selectId;
            }

            public void setSelectId(String selectId) {
                this.selectId = selectId;
            }

            public ArrayList<AnswerBean> getAnswer() {
                return answer;
            }
        }
    }
}
