/*
 * Handles verification-code requests and password changes for an IUpdateView. Each request goes
 * through addSubscription with an ApiCallback that maps status "0" to a success method and any
 * other status to a failure method, which receives the server message.
 */
package com.obnotor.masterblack.ui.presenter;

import android.util.Log;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.bean.ChangePwBean;
import com.obnotor.masterblack.model.bean.RegisterBean;
import com.obnotor.masterblack.ui.view.IUpdateView;

import java.util.Map;

public class UpdatePresenter extends BasePresenter<IUpdateView> {

    /**
     * Log tag for the response logging in getCode.
     */
    private static final String TAG = "UpdatePresenter";

    public UpdatePresenter(IUpdateView view) {
        attachView(view);
    }

    public void registerUser(RegisterBean bean) {
    }

    public void getCode(Map<String, String> param) {
        addSubscription(apiStores.getMobilecode(param), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // Every getCode response is logged at error level with its toString form, before
                // the status is checked.
                Log.e(TAG, "onSuccess: " + model.toString());
                if (model.getStatus().equals("0")) {
                    mView.onCodeSuccess();
                } else {
                    // The server's message goes to the view so it can show why the code was
                    // refused.
                    mView.onCodeFailed(model.getMessage());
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

    public void changePassWord(ChangePwBean bean) {
        addSubscription(apiStores.updatePw(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onUpdatePwSuccess();
                } else {
                    mView.onUpdatePwFailed(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure calls the same onUpdatePwFailed as a server refusal, with
                // the transport message in place of the server's, so the view handles both alike.
                mView.onUpdatePwFailed(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
