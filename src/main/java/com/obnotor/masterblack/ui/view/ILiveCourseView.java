/*
 * Declares the same course-type pair as ICollegeTagView without extending it, and adds live list
 * results as LiveModel rows.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.CoursesType;
import com.obnotor.masterblack.model.LiveModel;

import java.util.List;

public interface ILiveCourseView {
    void onCourseTypeSuccess(List<CoursesType.DataBean> rows);

    void onCoursetypeFailed();

    void onLiveListSuccess(List<LiveModel.DataBean> rows);

    void onLiveListFailed();
}
