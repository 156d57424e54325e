package com.obnotor.masterblack.model.bean;

/**
 * Request body for closing a consultation: the question id and its solved flag.
 */
public class CloseWzBean {

    private String id;
    private String issolve;

    public CloseWzBean(String id, String issolve) {
        this.id = id;
        this.issolve = issolve;
    }
}
