/*
 * Requests an activity list of the given size through apiStores and passes the data to the
 * attached IActivityView only when the response status is "0".
 */
package com.obnotor.masterblack.v3.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.ActivityModel;
import com.obnotor.masterblack.v3.view.IActivityView;

public class ActivityPresenter extends BasePresenter<IActivityView> {
    public ActivityPresenter(IActivityView view) {
        attachView(view);
    }

    public void getActivity(int size) {
        addSubscription(apiStores.activityList(size), new ApiCallback<ActivityModel>() {
            @Override
            public void onSuccess(ActivityModel model) {
                // Any other status, and any failure reaching onFailure, calls no view method, so
                // the view receives no signal in those cases.
                if (model.getStatus().equals("0")) {
                    mView.onActivitySuccess(model.getData());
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
