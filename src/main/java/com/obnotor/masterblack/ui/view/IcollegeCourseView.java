/*
 * Reports two separate loads: course types as CoursesType.DataBean and courses as
 * CourseListModel.DataBean. Each load has its own failure callback, and neither failure carries a
 * message.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.CourseListModel;
import com.obnotor.masterblack.model.CoursesType;

import java.util.List;

public interface IcollegeCourseView {

    void onCourseTypeSuccess(List<CoursesType.DataBean> data);

    void onCoursetypeFailed();

    void onCourseListSuccess(List<CourseListModel.DataBean> data);

    void onCourseListFailed();
}
