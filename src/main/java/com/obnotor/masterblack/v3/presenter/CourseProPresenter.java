/*
 * Loads two levels of course categories for an ICourseProView: getCourseSub fetches subclasses for
 * a course type, and getThreeSub fetches the next level for a subclass id. Each call registers
 * through BasePresenter.addSubscription and maps the response status onto the view's success or
 * failed callback. Transport failures reach onFailure, which calls no view method.
 */
package com.obnotor.masterblack.v3.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.ThreeCourseModel;
import com.obnotor.masterblack.v3.view.ICourseProView;

public class CourseProPresenter extends BasePresenter<ICourseProView> {

    public CourseProPresenter(ICourseProView view
    ) {
        attachView(view);
    }


    public void getCourseSub(String courseTypeId) {
        addSubscription(apiStores.courseSubList(courseTypeId), new ApiCallback<CourseSubModel>() {
            @Override
            public void onSuccess(CourseSubModel model) {
                // A non-"0" status or null data goes to the failed callback, so onCourseSubSuccess
                // always receives a non-null list, though it may be empty.
                if (!model.getStatus().equals("0") || model.getData() == null) {
                    mView.onCourseSubFailed();
                    return;
                }
                mView.onCourseSubSuccess(model.getData());

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getThreeSub(String courseTypeId) {
        addSubscription(apiStores.courseThree(courseTypeId), new ApiCallback<ThreeCourseModel>() {
            @Override
            public void onSuccess(ThreeCourseModel model) {
                // Data is not null-checked here, so onCourseThreeSuccess may receive null;
                // HomeBKDThreeFragment treats that like an empty list and shows its placeholder
                // page.
                if (model.getStatus().equals("0")) {
                    mView.onCourseThreeSuccess(model.getData());
                    return;
                }
                mView.onCourseThreeFailed();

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
