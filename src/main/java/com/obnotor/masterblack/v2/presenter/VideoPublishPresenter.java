/*
 * Lists a user's published videos and deletes one for an IVideoPublishView. Both methods send a
 * request through apiStores and register it with addSubscription, with status "0" meaning success.
 * A delete reports both refused and failed requests through onDeletePublishFailed with a message.
 * The list reports failure only for a refused status or missing data.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.VideoListModel;
import com.obnotor.masterblack.v2.view.IVideoPublishView;

public class VideoPublishPresenter extends BasePresenter<IVideoPublishView> {
    public VideoPublishPresenter(IVideoPublishView view) {
        attachView(view);
    }

    public void getVideoList(String userId, int currentPage, int type) {
        // Sends the same videoList request as VideoListPresenter.getVideoList, here keyed by
        // userId; status "0" with null data is still reported as a failure.
        addSubscription(apiStores.videoList(userId, currentPage, type),
                new ApiCallback<VideoListModel>() {
                    @Override
                    public void onSuccess(VideoListModel model) {
                        if (model.getStatus().equals("0") && model.getData() != null) {
                            mView.onVideoListSuccess(model.getData());
                        } else {
                            mView.onVideoListFailed();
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

    public void deletePublish(String userId, String fabuId) {
        // The view gets the server message when the status is refused and the transport message on
        // a network failure.
        addSubscription(apiStores.deletePublish(userId, fabuId),
                new ApiCallback<CodeModel>() {
                    @Override
                    public void onSuccess(CodeModel model) {
                        if (model.getStatus().equals("0")) {
                            mView.onDeletePublishSuccess();
                        } else {
                            mView.onDeletePublishFailed(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.onDeletePublishFailed(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
