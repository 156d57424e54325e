/*
 * Carries one update string, fixed at construction and read through getUpdate.
 */
package com.obnotor.masterblack.model.bean;

public class ServiceListUpdateBean {

    private String update;

    public ServiceListUpdateBean(String update) {
        this.update = update;
    }

    public String getUpdate() {
        return update;
    }
}
