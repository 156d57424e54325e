package com.obnotor.masterblack.model;

/**
 * Course chapter list response; no caller reads any of its members.
 */
public class CourseChapterListModel {
}
