/*
 * Success delivers a concrete ArrayList, not a List, of chapter entries, so implementations can
 * rely on that type.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.CourseChapterAllListModel;

import java.util.ArrayList;

public interface IMyCourseDesView{
    void onMyCourseAllDataSuccess(ArrayList<CourseChapterAllListModel.DataBean> arrayList);

    void onMyCourseDataFailed();
}
