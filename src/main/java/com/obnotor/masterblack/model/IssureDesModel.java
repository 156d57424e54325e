/*
 * Holds a status string and one question's details: a title, describes text, a list of ImgListBean
 * images and an addtime string. Nothing shown assigns the fields, so imglist is null, not empty,
 * when absent.
 */
package com.obnotor.masterblack.model;

import com.obnotor.masterblack.model.bean.ImgListBean;
import java.util.List;

/**
 * Question detail response.
 */
public class IssureDesModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String describes;
        private List<ImgListBean> imglist;
        private String addtime;

        public String getTitle() {
            return title;
        }

        public String getDescribes() {
            return describes;
        }

        public List<ImgListBean> getImglist() {
            return imglist;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
