/*
 * Loads question sets from several endpoints and reports the results to an IVAnswerCardView; it
 * also posts a like record through collectQb and a finish map through getNext. The four loaders
 * share one pattern: show loading, send the request, hide loading on success or failure, then call
 * onExamSuccess only when the status is "0" and data is present, and onExamFailed otherwise.
 * collectQb and getNext show no loading state and report through their own success and failure
 * callbacks. Every onFinish is empty, so all view updates happen in onSuccess or onFailure.
 */
package com.obnotor.masterblack.qb;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.UserFinishModel;
import com.obnotor.masterblack.model.bean.UserLikeBean;
import com.obnotor.masterblack.qb.model.VExamModel;

import java.util.Map;

public class VAnswerCardpresenter extends BasePresenter<IVAnswerCardView> {

    /**
     * Attaches the given view when the presenter is constructed; each request method reports to
     * mView.
     */
    public VAnswerCardpresenter(IVAnswerCardView view) {
        attachView(view);
    }

    public void getExamData(String title,String key) {
        mView.showLoading();
        addSubscription(apiStores.vexamData(title,key), new ApiCallback<VExamModel>() {
            @Override
            public void onSuccess(VExamModel model) {
                // Loading is hidden before the status check, so the indicator clears on every
                // response.
                mView.hideLoading();
                // A status of "0" is not enough on its own: a null data payload is also reported
                // as a failure.
                if (model.getStatus().equals("0")) {
                    if (model.getData() != null) {
                        mView.onExamSuccess(model.getData());
                    } else {
                        mView.onExamFailed();
                    }
                } else {
                    mView.onExamFailed();
                }
            }

            @Override
            public void onFailure(String msg) {
                // The failure message is dropped here; the view learns only that loading failed.
                mView.hideLoading();
                mView.onExamFailed();

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Same flow as getExamData, but it calls the getDayPra endpoint with the title only.
     */
    public void getDayExamData(String title) {
        mView.showLoading();
        addSubscription(apiStores.getDayPra(title), new ApiCallback<VExamModel>() {
            @Override
            public void onSuccess(VExamModel model) {
                mView.hideLoading();
                if (model.getStatus().equals("0")) {
                    if (model.getData() != null) {
                        mView.onExamSuccess(model.getData());
                    } else {
                        mView.onExamFailed();
                    }
                } else {
                    mView.onExamFailed();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.hideLoading();
                mView.onExamFailed();

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Shows no loading state; a status other than "0" passes the server's message to
     * onCollectFailed, and a transport failure passes the error message.
     */
    public void collectQb(UserLikeBean userLikeBean) {
        addSubscription(apiStores.userLike(userLikeBean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel codeModel) {
                if (codeModel.getStatus().equals("0")) {
                    mView.onCollectSuccess();
                } else {
                    mView.onCollectFailed(codeModel.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onCollectFailed(msg);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getZjData(String title) {
        mView.showLoading();
        // Sends a fixed first argument along with the title; the result is handled as in
        // getExamData.
        addSubscription(apiStores.zexamData("youmei",title), new ApiCallback<VExamModel>() {
            @Override
            public void onSuccess(VExamModel model) {
                mView.hideLoading();
                if (model.getStatus().equals("0")) {
                    if (model.getData() != null) {
                        mView.onExamSuccess(model.getData());
                    } else {
                        mView.onExamFailed();
                    }
                } else {
                    mView.onExamFailed();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.hideLoading();
                mView.onExamFailed();

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Submits the finish map; a status of "0" passes model.getData() to onNextSuccess without the
     * null check that the loaders apply.
     */
    public void getNext(Map<String ,String  > finishModelMap){
        addSubscription(apiStores.qbuserFinish(finishModelMap), new ApiCallback<UserFinishModel>() {
            @Override
            public void onSuccess(UserFinishModel model) {
                if(model.getStatus().equals("0")){
                    mView.onNextSuccess(model.getData());
                }else{
                    mView.onNextFailed();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onNextFailed();

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Calls wrongBankData with key, length and i as given; the result is handled the same way as
     * in the other loaders.
     */
    public void otherBank(String key, String length, int i) {
        mView.showLoading();
        addSubscription(apiStores.wrongBankData(key,length,i), new ApiCallback<VExamModel>() {
            @Override
            public void onSuccess(VExamModel model) {
                mView.hideLoading();
                if (model.getStatus().equals("0")) {
                    if (model.getData() != null) {
                        mView.onExamSuccess(model.getData());
                    } else {
                        mView.onExamFailed();
                    }
                } else {
                    mView.onExamFailed();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.hideLoading();
                mView.onExamFailed();

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
