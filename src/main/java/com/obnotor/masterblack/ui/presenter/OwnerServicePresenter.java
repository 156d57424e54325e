/*
 * Loads the service shop owned by a user and passes its details, or the server's failure message,
 * to the attached IOwnerServiceView.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.ServiceDesModel;
import com.obnotor.masterblack.ui.view.IOwnerServiceView;

public class OwnerServicePresenter extends BasePresenter<IOwnerServiceView> {

    public OwnerServicePresenter(IOwnerServiceView view) {
        attachView(view);
    }

    public void getServiceOwnInfo(String userId) {
        addSubscription(apiStores.serviceDes(userId), new ApiCallback<ServiceDesModel>() {
            @Override
            public void onSuccess(ServiceDesModel model) {
                // Success needs status "0" and non-null data. The failure message comes from the
                // model, so a "0" status with null data still reaches onServiceShopFailed with
                // whatever message the response carried.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onServiceShopSuccess(model.getData());
                } else {
                    mView.onServiceShopFailed(model.getMessage());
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
