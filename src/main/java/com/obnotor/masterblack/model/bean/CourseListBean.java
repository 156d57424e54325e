/*
 * Built field by field through its three setters. page is an int, so an instance whose setPage is
 * never called carries 0.
 */
package com.obnotor.masterblack.model.bean;

/**
 * Course list request: page, company and course subclass name.
 */
public class CourseListBean {

    private int page;
    private String companyId;
    private String courseTypeSubclassName;

    public void setPage(int page) {
        this.page = page;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCourseTypeSubclassName(String courseTypeSubclassName) {
        this.courseTypeSubclassName = courseTypeSubclassName;
    }
}
