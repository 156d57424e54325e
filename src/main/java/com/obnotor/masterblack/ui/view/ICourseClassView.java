/*
 * Delivers one CourseClassModel.DataBean on success, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.CourseClassModel;

public interface ICourseClassView {
    void onCourseClassSuccess(CourseClassModel.DataBean result);
    void onCourseClassFailed();
}
