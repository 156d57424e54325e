/*
 * Two independent success/failure pairs, one for a BKDModel list and one for a CourseSubModel
 * list; neither failure callback carries any detail.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.BKDModel;
import com.obnotor.masterblack.model.CourseSubModel;

import java.util.List;

public interface IBKDView {
    void onBkdSuccess(List<BKDModel.DataBean> datas);
    void onBkdFailed();
    void onCourseSubSuccess(List<CourseSubModel.DataBean> bean);
    void onCourseSubFailed();
}
