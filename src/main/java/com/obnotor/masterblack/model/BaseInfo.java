package com.obnotor.masterblack.model;

import java.io.Serializable;

/**
 * Id, name and selection state shared by cart groups and cart products.
 */
public class BaseInfo implements Serializable {

    private String id;
    private String name;
    private boolean choosed;

    public BaseInfo() {
    }

    public BaseInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
