/*
 * Holds a daily sign-in response: counts and an encouragement text as strings, a list of head
 * image links, and a list of day rows with one sign-in flag each. Fields are only read here.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Daily sign-in summary response.
 */
public class DayHomeModel {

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
         * The counts are strings, not numbers, so a caller must parse them before doing any
         * arithmetic.
         */
        private String continuousCount;
        private String encourage;
        private String userCount;
        private List<String> headImgList;
        private List<DayListBean> dayList;

        public String getContinuousCount() {
            return continuousCount;
        }

        public String getEncourage() {
            return encourage;
        }

        public String getUserCount() {
            return userCount;
        }

        public List<String> getHeadImgList() {
            return headImgList;
        }

        public List<DayListBean> getDayList() {
            return dayList;
        }

        public static class DayListBean {

            /**
             * A boolean, so it reads false when the value was never filled.
             */
            private boolean issignIn;

            public boolean isIssignIn() {
                return issignIn;
            }
        }
    }
}
