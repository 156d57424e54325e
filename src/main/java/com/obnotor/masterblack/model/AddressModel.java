/*
 * Address list response: a status string and rows of id, receiver, address and mobile, all
 * strings.
 */
package com.obnotor.masterblack.model;

import java.io.Serializable;
import java.util.List;

public class AddressModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a single address can be put whole into an Intent or Bundle to move it
     * between screens.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String receiver;
        private String address;
        private String mobile;

        public String getId() {
            return id;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
