package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Office (department) list response: each office has a name and an icon.
 */
public class DoctorOfficeModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String imgUrl;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
