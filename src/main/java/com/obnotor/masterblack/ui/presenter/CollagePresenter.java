/*
 * Serves a college screen through an ICollegeView with three independent requests: a paged list, a
 * play id for a free course, and booking a live session. Each counts status "0" as success. None
 * of the onFailure handlers reach the view, so a network error produces no callback at all.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.FreeCoursePlayModel;
import com.obnotor.masterblack.model.SwitchProModel;
import com.obnotor.masterblack.model.bean.CollegeBean;
import com.obnotor.masterblack.ui.view.ICollegeView;

public class CollagePresenter extends BasePresenter<ICollegeView> {
    public CollagePresenter(ICollegeView view) {
        attachView(view);
    }

    // 获取列表
    public void getCollege(String token, String type, String pro, int pageIndex) {
        // apiStores.loadCollege receives pro before type, the reverse of this method's parameter
        // order. A call getCollege(t, "a", "b", 1) sends (t, "b", "a", 1).
        addSubscription(apiStores.loadCollege(token, pro, type, pageIndex), new ApiCallback<CollegeBean>() {
            @Override
            public void onSuccess(CollegeBean college) {
                // A non-"0" status or null data calls onCollegeFailed, which carries no message.
                if (college.getStatus().equals("0") && college.getData() != null) {
                    mView.onCollegeSuccess(college.getData());
                } else {
                    mView.onCollegeFailed();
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

    // 获取课程的id进行播放
    public void getFreePlayID(String classId, String token) {
        addSubscription(apiStores.freePlayId(classId, token), new ApiCallback<FreeCoursePlayModel>() {
            @Override
            public void onSuccess(FreeCoursePlayModel model) {
                // Success also requires non-null data, which is handed to onPlaySuccess.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onPlaySuccess(model.getData());
                } else {
                    // An empty string is passed instead of the server's message.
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

    // 预约直播
    public void appointLive(String liveId, String token) {
        addSubscription(apiStores.appointLive(liveId, token), new ApiCallback<SwitchProModel>() {
            @Override
            public void onSuccess(SwitchProModel model) {
                // A status other than "0" triggers no callback, so the view hears nothing when a
                // booking is rejected.
                if (model.getStatus().equals("0")) {
                    mView.onAppointSuccess(model.getData());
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
