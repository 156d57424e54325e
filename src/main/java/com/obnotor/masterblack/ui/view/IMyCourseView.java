/*
 * Course results as MyCourseModel rows, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.MyCourseModel;

import java.util.List;

public interface IMyCourseView {
    void onMyCourseSuccess(List<MyCourseModel.DataBean> rows);

    void onMyCourseFailed();
}
