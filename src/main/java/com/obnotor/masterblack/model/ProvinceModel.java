package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Province list response: each province has an id (sent to ask for its cities) and a name.
 */
public class ProvinceModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String provinceId;
        private String provinceName;

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
