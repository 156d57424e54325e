/*
 * Loads course categories and a filtered course list into an IcollegeCourseView. Both requests
 * count status "0" with non-null data as success and otherwise call a failed callback that takes
 * no message. Network failures are not forwarded, so those requests end with no view callback.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CourseListModel;
import com.obnotor.masterblack.model.CoursesType;
import com.obnotor.masterblack.model.bean.CourseListBean;
import com.obnotor.masterblack.ui.view.IcollegeCourseView;

public class CollegeCoursePresenter extends BasePresenter<IcollegeCourseView> {
    public CollegeCoursePresenter(IcollegeCourseView view) {
        attachView(view);
    }

    // 课程类别
    public void getCourseTypeList() {
        // courseType takes no parameters, so every call fetches the same full category list.
        addSubscription(apiStores.courseType(), new ApiCallback<CoursesType>() {
            @Override
            public void onSuccess(CoursesType model) {
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onCourseTypeSuccess(model.getData());
                } else {
                    // The failed callback carries no server message.
                    mView.onCoursetypeFailed();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 课程列表
    public void getCourseList(CourseListBean bean) {
        // All filters travel inside the CourseListBean; this method adds nothing to it.
        addSubscription(apiStores.courseList(bean), new ApiCallback<CourseListModel>() {
            @Override
            public void onSuccess(CourseListModel model) {
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onCourseListSuccess(model.getData());
                } else {
                    // Bad status and null data look the same to the view.
                    mView.onCourseListFailed();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
