package com.obnotor.masterblack.model;

import java.util.List;

/**
 * City list response for one province: each city has an id (sent to ask for its districts) and a
 * name.
 */
public class CityModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cityId;
        private String cityName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
