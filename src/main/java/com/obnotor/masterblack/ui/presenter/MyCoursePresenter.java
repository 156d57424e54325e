/*
 * Fetches a user's course list for an IMyCourseView: myCourse sends userId and token through
 * apiStores.myCourse and registers the call with addSubscription, and the callback reports success
 * with the payload, or failure, to the view attached in the constructor.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.MyCourseModel;
import com.obnotor.masterblack.ui.view.IMyCourseView;

public class MyCoursePresenter extends BasePresenter<IMyCourseView> {

    public MyCoursePresenter(IMyCourseView view) {
        attachView(view);
    }

    public void myCourse(String userId , String token) {
        addSubscription(apiStores.myCourse(userId, token), new ApiCallback<MyCourseModel>() {
            @Override
            public void onSuccess(MyCourseModel model) {
                // Success needs both a status of "0" and non-null data; any other status, or a
                // null payload under "0", goes to onMyCourseFailed.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onMyCourseSuccess(model.getData());
                } else {
                    mView.onMyCourseFailed();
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
