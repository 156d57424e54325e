/*
 * Holds a banner response as a status string and a data wrapper whose list holds image links.
 * Reaching an image takes getData, then getList, then getImgUrl, and each step returns null when
 * unfilled.
 */
package com.obnotor.masterblack.model;

import java.util.List;

public class DayBannerModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
