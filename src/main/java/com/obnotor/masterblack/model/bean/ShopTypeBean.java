/*
 * Read-only reply: a status string plus a list of type strings, exposed through getters only.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

/**
 * Shop service types response.
 */
public class ShopTypeBean {

    private String status;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
