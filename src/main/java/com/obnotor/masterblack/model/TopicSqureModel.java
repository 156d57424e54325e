/*
 * Holds a status and a list of topics. Each topic has a title, image and content, plus a list of
 * related items, each with an id, title and reply count.
 */
package com.obnotor.masterblack.model;

import java.io.Serializable;
import java.util.List;

/**
 * Topic square response: a list of topics, each with its related questions.
 */
public class TopicSqureModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Both DataBean and its nested ListBean implement Serializable, so a whole topic with its item
     * list can be passed on through Java serialization. The outer response class cannot be passed
     * that way.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String imgUrl;
        private String content;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getContent() {
            return content;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String id;
            private String title;
            /**
             * replyCount is a String, so it needs parsing before use as a number.
             */
            private String replyCount;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getReplyCount() {
                return replyCount;
            }
        }
    }
}
