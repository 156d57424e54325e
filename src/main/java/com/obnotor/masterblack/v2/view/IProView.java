/*
 * Three pairs: course types, course sub-lists and a reset. Only the reset success carries a
 * String, and no failure carries detail; CourseSubActivity acts only on the sub-list success.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.CoursesType;

import java.util.List;

public interface IProView {
    void onCourseTypeSuccess(List<CoursesType.DataBean> datas);
    void onCoursetypeFailed();

    void onCourseSubSuccess(List<CourseSubModel.DataBean> bean);
    void onCourseSubFailed();

    void onResetProSuccess(String msg);
    void onResetProFailed();
}
