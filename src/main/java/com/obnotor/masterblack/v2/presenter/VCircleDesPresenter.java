/*
 * Drives a circle detail screen for an IVCircleDesView: it loads the reply list, posts a new reply
 * and sends likes. Each method sends one request through apiStores, registers it with
 * addSubscription, and treats a status of "0" as success. The methods differ in how they report
 * failure. The reply list and submit calls also forward network failures to the view. zanAsk
 * reports nothing on a network failure, and zanReply never calls the view at all.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.ReplyModel;
import com.obnotor.masterblack.model.bean.VReplyAddBean;
import com.obnotor.masterblack.model.bean.ZanBean;
import com.obnotor.masterblack.v2.view.IVCircleDesView;

public class VCircleDesPresenter extends BasePresenter<IVCircleDesView> {
    public VCircleDesPresenter(IVCircleDesView view) {
        attachView(view);
    }
    //评论列表
    public void getReplyContent(final String userId, String circleId, int page) {
        // Both a non-"0" status and a network failure end in onReplyContentFailed, so the view has
        // a single failure path to handle.
        addSubscription(apiStores.replyList(userId, circleId, page),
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
                        mView.onReplyContentFailed();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
    //评论回复
    public void submitContent(VReplyAddBean bean) {
        // onSubmitFailed receives the server message when the status is refused and the transport
        // error message on a network failure, so the view can show either text.
        addSubscription(apiStores.vReplyAdd(bean),
                new ApiCallback<CodeModel>() {
                    @Override
                    public void onSuccess(CodeModel model) {
                        if (model.getStatus().equals("0")) {
                            mView.onSubmitSuccess();
                        } else {
                            mView.onSubmitFailed(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.onSubmitFailed(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
    //点赞请求
    public void zanAsk(ZanBean bean) {
        // Sends the like described by the bean and passes the server message to the view when the
        // status is not "0".
        addSubscription(apiStores.zanAskReply(bean),
                new ApiCallback<CodeModel>() {
                    @Override
                    public void onSuccess(CodeModel model) {
                        if (model.getStatus().equals("0")) {
                            mView.onZanSuccess();
                        } else {
                            mView.onZanFailed(model.getMessage());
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
    //回复赞
    public void zanReply(String userId,String replyId) {
        // Every callback ignores the response, so the view sees no change from this call and any
        // display update is left to the caller.
        addSubscription(apiStores.zanReply(userId, replyId),
                new ApiCallback<CodeModel>() {
                    @Override
                    public void onSuccess(CodeModel model) {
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
