/*
 * Holds a search response: a status string and a data record with three lists, namely news rows
 * declared here, JobModel rows and AskExModel rows.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Circle search response: matching news, jobs and asks/experience posts.
 */
public class DrSearchModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NewsListBean> newsList;
        private List<JobModel> jobList;
        /**
         * The ask list uses the same row type as the data of DrCircleModel, so one item type
         * serves both responses.
         */
        private List<AskExModel> paList;

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public List<JobModel> getJobList() {
            return jobList;
        }

        public List<AskExModel> getPaList() {
            return paList;
        }

        public static class NewsListBean {

            private String id;
            private String imgUrl;
            private String title;
            /**
             * The type name is a plain string and is not checked or mapped to anything here.
             */
            private String typename;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getTypename() {
                return typename;
            }
        }
    }
}
