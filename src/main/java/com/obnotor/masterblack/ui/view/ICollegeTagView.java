/*
 * Course type rows or a bare failure; IFreeCourseView extends this contract.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.CoursesType;

import java.util.List;

public interface ICollegeTagView {
    void onCourseTypeSuccess(List<CoursesType.DataBean> rows);
    void onCoursetypeFailed();
}
