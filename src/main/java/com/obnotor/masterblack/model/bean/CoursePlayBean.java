package com.obnotor.masterblack.model.bean;

/**
 * Event to play one course section: its title and video url.
 */
public class CoursePlayBean {

    private String title;
    private String url;

    public CoursePlayBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
