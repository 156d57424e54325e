/*
 * Drives a free-course view in two steps. getFreeList fetches courses described by a
 * CourseListBean, and getFreePlayID asks for play data for one user and course. Both hand a
 * request and a callback to addSubscription. Each callback checks for status "0" and non-null data
 * before choosing the view's success or failure method.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.FreeCourseModel;
import com.obnotor.masterblack.model.FreeCoursePlayModel;
import com.obnotor.masterblack.model.bean.CourseListBean;
import com.obnotor.masterblack.ui.view.IFreeCourseView;

public class FreeCoursePresenter extends BasePresenter<IFreeCourseView> {
    public FreeCoursePresenter(IFreeCourseView view) {
        attachView(view);
    }

    /**
     * isload is captured by the callback and passed back beside the data, so the view receives
     * with each result the flag given at the call, for example true for getFreeList(bean, true).
     */
    public void getFreeList(CourseListBean bean, final boolean isload){
        addSubscription(apiStores.freeList(bean), new ApiCallback<FreeCourseModel>() {
            @Override
            public void onSuccess(FreeCourseModel model) {
                if(model.getStatus().equals("0") && model.getData()!=null){
                    mView.onFreeCourseSuccess(model.getData(), isload);
                }else{
                    mView.onFreeCourseFailed();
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

    public void getCourseTypeList(){
    }

    public void getFreePlayID(String userId, String courseId){
        addSubscription(apiStores.freePlayId(userId, courseId), new ApiCallback<FreeCoursePlayModel>() {
            @Override
            public void onSuccess(FreeCoursePlayModel model) {
                if(model.getStatus().equals("0") && model.getData()!=null) {
                    mView.onPlaySuccess(model.getData());
                }else{
                    // The failure call gets a fixed argument rather than model.getMessage(), so no
                    // server text reaches the view here.
                    mView.onPlayFailed("");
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
