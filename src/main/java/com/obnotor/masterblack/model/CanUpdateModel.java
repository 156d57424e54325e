package com.obnotor.masterblack.model;

import java.io.Serializable;

/**
 * App update check response: its status, and in data the newer version's name, notes and download
 * url; it is handed whole to the update dialog.
 */
public class CanUpdateModel implements Serializable {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String version;
        private String content;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
