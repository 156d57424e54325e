/*
 * Sends the withdrawal screen's requests and reports their results to the attached
 * IWithDrawActionView. Each public method passes one apiStores request and an ApiCallback to
 * addSubscription, inherited from BasePresenter. The success callbacks turn the response into
 * calls on mView. Status strings are compared with "0" to choose between the view's success and
 * failure callbacks. onFailure and onFinish do nothing, so the view learns only of responses that
 * arrive.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.UserBookModel;
import com.obnotor.masterblack.model.bean.withDrawSaveBean;
import com.obnotor.masterblack.ui.view.IWithDrawActionView;

public class WithDrawActionPresenter extends BasePresenter<IWithDrawActionView> {

    /**
     * Attaches the view at construction, since every callback below reports through mView,
     * inherited from BasePresenter.
     */
    public WithDrawActionPresenter(IWithDrawActionView view) {
        attachView(view);
    }

    /**
     * Passes the raw status string of the wxExit response to onWxState without comparing it to
     * anything, so the view decides what each status means.
     */
    public void isWxExit(String openId) {
        addSubscription(apiStores.wxExit(openId), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                mView.onWxState(model.getStatus());
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the code to bingwx; the String response is received but nothing is passed on to the
     * view.
     */
    public void bingwx(String code) {
        addSubscription(apiStores.bingwx(code), new ApiCallback<String>() {
            @Override
            public void onSuccess(String model) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void submitWd(withDrawSaveBean info) {
        addSubscription(apiStores.withdrawAction(info), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // Only a status of exactly "0" is reported as a saved withdrawal; any other value,
                // e.g. "1", sends model.getMessage() to onWithDrawSaveFailed.
                if (model.getStatus().equals("0")) {
                    mView.onWithDrawSaveSuccess();
                } else {
                    mView.onWithDrawSaveFailed(model.getMessage());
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

    public void getUserBook(String id) {
        addSubscription(apiStores.userBook(id), new ApiCallback<UserBookModel>() {
            @Override
            public void onSuccess(UserBookModel model) {
                // A status other than "0" or null data both go to onBookFailed, so onBookSuccess
                // only receives non-null data.
                if (!model.getStatus().equals("0") || model.getData() == null) {
                    mView.onBookFailed();
                } else {
                    mView.onBookSuccess(model.getData());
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
