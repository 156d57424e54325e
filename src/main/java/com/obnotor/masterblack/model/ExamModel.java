/*
 * Holds an exam paper response: a status string and a data record with four question lists. aList
 * and bList hold AListBean questions, each with its options in AnswerBean rows. cList and dList
 * hold DListBean questions, each wrapping a unit that carries its own list of sub-questions with
 * options. Question records and everything below them implement Serializable, but the outer
 * wrapper and DataBean do not. The setters for the selection and state fields are the only
 * writable members.
 */
package com.obnotor.masterblack.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Exam paper response: status and the four question groups in data.
 */
public class ExamModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The four lists are ArrayList fields, which implement Serializable. The getters hand back
         * the same list objects, so edits made by a caller change this paper.
         */
        private ArrayList<AListBean> aList;
        private ArrayList<AListBean> bList;
        private ArrayList<DListBean> cList;
        private ArrayList<DListBean> dList;

        public ArrayList<AListBean> getAList() {
            return aList;
        }

        public ArrayList<AListBean> getBList() {
            return bList;
        }

        public ArrayList<DListBean> getCList() {
            return cList;
        }

        public ArrayList<DListBean> getDList() {
            return dList;
        }

        /**
         * One question with its options. selectId, state and optionCardState are the mutable part
         * and start as null, 0 and 0.
         */
        public static class AListBean implements Serializable {

            private String id;
            private String subId;
            private String numberNo;
            private String title;
            private String titleimg;
            /**
             * Stored as a string. AnswerBean rows carry no correctness flag, whereas the unit
             * sub-questions keep both a string correct and a boolean per option.
             */
            private String correct;
            private String analysis;
            /**
             * Declared as List rather than ArrayList, so whether this record can be serialized
             * depends on the concrete list placed here.
             */
            private List<AnswerBean> answer;
            /**
             * A String here, while the matching field in AListBeanX is an int, so a value cannot
             * be copied between them without conversion.
             */
            private String selectId;
            /**
             * Both ints read 0 until set, and this class does not interpret their values.
             */
            private int state;
            private int optionCardState;

            public String getId() {
                return id;
            }

            public String getSubId() {
                return subId;
            }

            public String getNumberNo() {
                return numberNo;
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

            public List<AnswerBean> getAnswer() {
                return answer;
            }

            public String getSelectId() {
                return selectId;
            }

            public void setSelectId(String selectId) {
                this.selectId = selectId;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getOptionCardState() {
                return optionCardState;
            }

            public void setOptionCardState(int optionCardState) {
                this.optionCardState = optionCardState;
            }

            /**
             * One option of an AListBean question: an option label, answer text and an image link,
             * all strings.
             */
            public static class AnswerBean implements Serializable {

                private String options;
                private String answers;
                private String titleimg;

                public String getOptions() {
                    return options;
                }

                public String getAnswers() {
                    return answers;
                }

                public String getTitleimg() {
                    return titleimg;
                }
            }
        }

        /**
         * A compound question made of subId, number, title and image strings plus a unit of
         * sub-questions. Unlike AListBean, it has no id or correct answer of its own.
         */
        public static class DListBean implements Serializable {

            private String subId;
            private String numberNo;
            private String title;
            private String titleimg;
            /**
             * Reaching a sub-question takes getUnit, then getAList, then an index, and each step
             * returns null when unfilled.
             */
            private UnitBeanX unit;
            private int state;
            private int optionCardState;

            public String getSubId() {
                return subId;
            }

            public String getNumberNo() {
                return numberNo;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleimg() {
                return titleimg;
            }

            public UnitBeanX getUnit() {
                return unit;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getOptionCardState() {
                return optionCardState;
            }

            public void setOptionCardState(int optionCardState) {
                this.optionCardState = optionCardState;
            }

            public static class UnitBeanX implements Serializable {

                /**
                 * Named aList like the top-level list, but typed ArrayList<AListBeanX>, an element
                 * class different from AListBean.
                 */
                private ArrayList<AListBeanX> aList;

                public ArrayList<AListBeanX> getAList() {
                    return aList;
                }

                public static class AListBeanX implements Serializable {

                    private String bankId;
                    private String title;
                    private String titleimg;
                    private String correct;
                    private String analysis;
                    private ArrayList<UnitAnswerBean> unitAnswer;
                    /**
                     * An int that reads 0 until setSelectId stores a value. This class offers a
                     * setter for it but no getter.
                     */
                    private int selectId;

                    public String getBankId() {
                        return bankId;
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

                    public ArrayList<UnitAnswerBean> getUnitAnswer() {
                        return unitAnswer;
                    }

                    public void setSelectId(int selectId) {
                        this.selectId = selectId;
                    }

                    public static class UnitAnswerBean implements Serializable {

                        private String options;
                        private String answers;
                        private String titleimg;
                        /**
                         * A boolean per option, false when unfilled, alongside the question-level
                         * correct string of AListBeanX.
                         */
                        private boolean correct;

                        public String getOptions() {
                            return options;
                        }

                        public String getAnswers() {
                            return answers;
                        }

                        public String getTitleimg() {
                            return titleimg;
                        }

                        public boolean isCorrect() {
                            return correct;
                        }
                    }
                }
            }
        }
    }
}
