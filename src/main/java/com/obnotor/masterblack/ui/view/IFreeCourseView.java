/*
 * Extends ICollegeTagView, so implementers also take course-type results. Course lists come with
 * an isNew flag, and the play callbacks match those in ICollegeView.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.FreeCourseModel;
import com.obnotor.masterblack.model.FreeCoursePlayModel;

import java.util.List;

public interface IFreeCourseView extends ICollegeTagView {
    void onFreeCourseSuccess(List<FreeCourseModel.DataBean> rows,boolean isNew);

    void onFreeCourseFailed();

    void onPlaySuccess(FreeCoursePlayModel.DataBean playUrl);

    void onPlayFailed(String message);
}
