package com.obnotor.masterblack.model.bean;

/**
 * The chapter to continue practising, with its time limit and the time already spent.
 */
public class ProblemBean {
    public String categoryId;
    public String categorySubId;
    public String categoryName;
    public String subCategoryName;
    public int times;
    public int totalTime;
}
