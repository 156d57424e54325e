/*
 * Serves an IHomeUpdateView with two requests: an app update check keyed on the current version
 * code, and deleting a user. Each hands an apiStores request and an ApiCallback to
 * addSubscription. Only the update check looks at the response status.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CanUpdateModel;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.ui.view.IHomeUpdateView;

public class UpdateAppPresenter extends BasePresenter<IHomeUpdateView> {

    public UpdateAppPresenter(IHomeUpdateView view) {
        attachView(view);
    }

    public void update(int versionCode) {
        // The second argument to canUpdate is a fixed string literal and is sent with every check.
        addSubscription(apiStores.canUpdate(versionCode, "youmei"), new ApiCallback<CanUpdateModel>() {
            @Override
            public void onSuccess(CanUpdateModel model) {
                // Success needs only status "0". The whole CanUpdateModel goes to the view, which
                // reads the update details from it.
                if (model.getStatus().equals("0")) {
                    mView.onUpdateSuccess(model);
                } else {
                    mView.onUpdateFailed();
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

    public void delete(String userId) {
        addSubscription(apiStores.deleteUser(userId), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // No status check is made here: any parsed response, even one with a non-"0"
                // status, ends in onDeleteSuccess with the server message.
                mView.onDeleteSuccess(model.getMessage());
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
