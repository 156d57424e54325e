/*
 * Carries one search text, fixed at construction, because the class has only a getter.
 */
package com.obnotor.masterblack.model.bean;

public class DrSearchBean {

    private String drContent;

    public DrSearchBean(String drContent) {
        this.drContent = drContent;
    }

    public String getDrContent() {
        return drContent;
    }
}
