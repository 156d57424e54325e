/*
 * Holds a district list response as a status string and rows pairing a district id with a district
 * name, both strings. getData returns null when the list was never filled.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * District list response for one city.
 */
public class DistrictModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String districtId;
        private String districtName;

        public String getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }
    }
}
