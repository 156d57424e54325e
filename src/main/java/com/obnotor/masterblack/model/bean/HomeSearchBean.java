package com.obnotor.masterblack.model.bean;

/**
 * Search event posted on EventBus: the typed search text.
 */
public class HomeSearchBean {

    private String searchContent;

    public HomeSearchBean(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
