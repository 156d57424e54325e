/*
 * Fetches the detail of one question and a page of its replies for an IVAnswerDesView. The two
 * methods are independent requests sent through apiStores and registered with addSubscription, so
 * a screen can issue them in any order. Each passes the model's data to a success callback when
 * the status is "0" and calls the matching failure callback otherwise.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.IssureDesModel;
import com.obnotor.masterblack.model.ReplyModel;
import com.obnotor.masterblack.v2.view.IVAnswerDesView;

public class VAnswerDesPresenter extends BasePresenter<IVAnswerDesView> {
    public VAnswerDesPresenter(IVAnswerDesView view) {
        attachView(view);
    }

    /**
     * circleId is the only key sent for the detail request; the data object goes unchanged to
     * onVAnswerDesSuccess.
     */
    public void getAskDes(String circleId) {
        addSubscription(apiStores.issureDes(circleId),
                new ApiCallback<IssureDesModel>() {
                    @Override
                    public void onSuccess(IssureDesModel model) {
                        if (model.getStatus().equals("0")) {
                            mView.onVAnswerDesSuccess(model.getData());
                        } else {
                            mView.onVAnswerDesFailed();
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

    /**
     * Uses the same replyList request as VCircleDesPresenter, with askId in the id slot and the
     * page chosen by the caller.
     */
    public void getReplyContent(String userId, String askId, int page) {
        addSubscription(apiStores.replyList(userId, askId, page),
                new ApiCallback<ReplyModel>() {
                    @Override
                    public void onSuccess(ReplyModel model) {
                        if (model.getStatus().equals("0")) {
                            mView.onReplyContentSuccess(model.getData());
                        } else {
                            mView.onReplyContentFailed();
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
