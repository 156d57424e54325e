package com.obnotor.masterblack.model.bean;

/**
 * Event asking the home screen to switch to a page.
 */
public class HomePagerBean {

    private int page;

    public int getPage() {
        return page;
    }
}
