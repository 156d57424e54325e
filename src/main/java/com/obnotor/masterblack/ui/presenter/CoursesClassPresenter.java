/*
 * Loads course-class data for a user, ywid and type through apiStores.classCourse and reports the
 * result to the view. The constructor gives the view to attachView before any request.
 * getCourseClass hands the request and a callback to addSubscription, and that callback picks the
 * view method.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CourseClassModel;
import com.obnotor.masterblack.ui.view.ICourseClassView;

public class CoursesClassPresenter extends BasePresenter<ICourseClassView> {
    public CoursesClassPresenter(ICourseClassView view) {
        attachView(view);
    }


    public void getCourseClass(String userId, String ywid, String type){
        addSubscription(apiStores.classCourse(userId, ywid, type), new ApiCallback<CourseClassModel>() {
            @Override
            public void onSuccess(CourseClassModel model) {
                // Both conditions must hold, so a status of "0" with null data still goes to
                // onCourseClassFailed and the success method never receives null data.
                if(model.getStatus().equals("0") && model.getData() != null){
                    mView.onCourseClassSuccess(model.getData());
                }else{
                    mView.onCourseClassFailed();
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
