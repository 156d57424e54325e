/*
 * Loads, likes and posts comments on a short video for an IShortVideoView. Each public method
 * sends one request through apiStores, registers it with addSubscription from BasePresenter, and
 * routes the reply to the attached view. A status of "0" reaches the success callback, and any
 * other status reaches the failure callback. The constructor attaches the view, so mView is set
 * before any success handler can call it.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.ShortVideoCommentModel;
import com.obnotor.masterblack.model.bean.VideoCommentBean;
import com.obnotor.masterblack.v2.view.IShortVideoView;

public class ShortVideoPresenter extends BasePresenter<IShortVideoView> {

    public ShortVideoPresenter(IShortVideoView view) {
        attachView(view);
    }

    /**
     * page is passed straight to the service, so the caller tracks paging; the comment list taken
     * from the model's data goes to onSvCommentSuccess.
     */
    public void getComment(int page, String userId, String shortId) {
        addSubscription(apiStores.svComment(page, userId, shortId),
                new ApiCallback<ShortVideoCommentModel>() {
                    @Override
                    public void onSuccess(ShortVideoCommentModel model) {
                        if (model.getStatus().equals("0")) {
                            mView.onSvCommentSuccess(model.getData());
                        } else {
                            mView.onShortCommentFailed();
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
     * type and position are forwarded to the request unchanged, but neither view callback receives
     * them, so a caller that needs to know which row changed keeps that itself.
     */
    public void zanCommentAction(String userId, String shortId,int type,int position) {
        addSubscription(apiStores.zanShortVideoComment(userId, shortId,type,position),
                new ApiCallback<CodeModel>() {
                    @Override
                    public void onSuccess(CodeModel model) {
                        if (model.getStatus().equals("0")) {
                            mView.onZanSuccess();
                        } else {
                            // The server's message is passed on so the view can show why the like
                            // was refused.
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

    /**
     * The whole bean is sent as the request; success or failure reaches the view with no data
     * attached.
     */
    public void addComment(VideoCommentBean bean) {
        addSubscription(apiStores.addcommentVideo(bean),
                new ApiCallback<CodeModel>() {
                    @Override
                    public void onSuccess(CodeModel model) {
                        if (model.getStatus().equals("0")) {
                            mView.onAddCommentSuccess();
                        } else {
                            mView.onAddCommentFailed();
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
