/*
 * Holds a ranking response: a status string and a list of per-user entries. Each entry exposes a
 * nickname, a head image and an exercise count, and can only be read through getters.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Daily ranking page: one entry per user with nickname, avatar and exercise count.
 */
public class RankListModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * exerciseCount is kept as a String, so any ordering or arithmetic on it needs parsing by the
     * caller first.
     */
    public static class DataBean {

        private String nickname;
        private String headimg;
        private String exerciseCount;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getExerciseCount() {
            return exerciseCount;
        }
    }
}
