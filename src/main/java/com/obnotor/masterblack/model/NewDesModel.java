/*
 * Holds a status and one news item: id, title, image URL, content, addtime, a browse count and a
 * favorite flag, all exposed only through getters.
 */
package com.obnotor.masterblack.model;

/**
 * News detail response: status and the news item in data.
 */
public class NewDesModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String imgUrl;
        private String content;
        private String addtime;
        /**
         * browseCount and isFavorite are primitive ints, so absent values read 0; isFavorite is a
         * number, not a boolean, and no shown code says which values mean what.
         */
        private int browseCount;
        private int isFavorite;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public int getIsFavorite() {
            return isFavorite;
        }
    }
}
