/*
 * Callback contract for a view that receives a CourseSubModel list and a ThreeCourseModel list,
 * each with a success callback carrying the beans and a no-argument failure callback.
 */
package com.obnotor.masterblack.v3.view;

import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.ThreeCourseModel;

import java.util.List;

public interface ICourseProView {

    void onCourseSubSuccess(List<CourseSubModel.DataBean> data);

    void onCourseSubFailed();//发生异常

    void onCourseThreeSuccess(List<ThreeCourseModel.DataBean> data);

    void onCourseThreeFailed();//发生异常
}
