/*
 * Holds the current user's own ranking entry: a status string plus one data object with rank,
 * exercise count and head image. All of it can only be read through getters.
 */
package com.obnotor.masterblack.model;

/**
 * Daily rank response: status and the user's own rank entry in data.
 */
public class RankUserModel {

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
         * Both the rank and the exercise count arrive as Strings, not numbers, so comparing them
         * needs parsing.
         */
        private String rankCount;
        private String exerciseCount;
        private String headImg;

        public String getRankCount() {
            return rankCount;
        }

        public String getExerciseCount() {
            return exerciseCount;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
