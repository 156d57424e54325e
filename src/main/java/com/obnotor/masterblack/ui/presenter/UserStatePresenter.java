/*
 * Loads one user's info through getUserInfo for an IUserStateView. A "0" status with non-null data
 * passes the whole model to onStateSuccess. Any other response passes the server message to
 * onStateFailed.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.UserInfoModel;
import com.obnotor.masterblack.ui.view.IUserStateView;

public class UserStatePresenter extends BasePresenter<IUserStateView> {

    public UserStatePresenter(IUserStateView view) {
        attachView(view);
    }

    public void getUserInitInfo(String userId) {
        addSubscription(apiStores.getUserInfo(userId), new ApiCallback<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel model) {
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onStateSuccess(model);
                } else {
                    // The message is read from the model even when only the data was null and the
                    // status was "0".
                    mView.onStateFailed(model.getMessage());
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
