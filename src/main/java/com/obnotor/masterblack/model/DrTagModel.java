/*
 * Holds a tag response: status and message strings plus rows pairing a types string with a name.
 * Nothing here validates the types value; it is returned exactly as filled.
 */
package com.obnotor.masterblack.model;

import java.util.List;

/**
 * Doctor tag response: status, message and the tag rows.
 */
public class DrTagModel {

    private String status;
    private String message;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String types;
        private String name;

        public String getTypes() {
            return types;
        }

        public String getName() {
            return name;
        }
    }
}
