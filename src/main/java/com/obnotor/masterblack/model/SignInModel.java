/*
 * Holds a status and a list of sign-in records, each with a nickname, a head image and an addtime.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Sign-in list response: status and one page of sign-in records in data.
 */
public class SignInModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        /**
         * addtime is a long, unlike the String times in other response classes. The class does not
         * say which unit it counts in.
         */
        private long addtime;
        private String headImg;

        public String getNickname() {
            return nickname;
        }

        public long getAddtime() {
            return addtime;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
