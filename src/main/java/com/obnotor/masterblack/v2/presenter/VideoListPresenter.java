/*
 * Backs a video list screen for an IVideoListView: it pages through videos, sends likes and loads
 * more news items. Requests go through apiStores and are registered with addSubscription. A reply
 * counts as success only when its status is "0", and the list and news calls also require non-null
 * data. getNewsMore calls the view only on success, so a refused or failed news request leaves the
 * view unchanged.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.NewsMoreModel;
import com.obnotor.masterblack.model.VideoListModel;
import com.obnotor.masterblack.v2.view.IVideoListView;

public class VideoListPresenter extends BasePresenter<IVideoListView> {
    public VideoListPresenter(IVideoListView view) {
        attachView(view);
    }

    /**
     * toId, currentPage and type are forwarded as they are. A status of "0" with null data, a
     * refused status and a network failure all end in onVideoListFailed, so one failure handler
     * covers all three cases.
     */
    public void getVideoList(String toId, int currentPage, int type) {
        addSubscription(apiStores.videoList(toId, currentPage, type),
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
                        mView.onVideoListFailed();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void zanAction(String userId, String shortId,int type,int position) {
        // Sends the same request as ShortVideoPresenter.zanCommentAction, with type and position
        // passed through unchanged.
        addSubscription(apiStores.zanShortVideoComment(userId, shortId,type,position),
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

    //获取最新的消息
    public void getNewsMore(int currentPage, String userId, String type) {
        // type is sent as a string here, unlike the integer type used for video lists.
        addSubscription(apiStores.newsList(currentPage, userId, type),
                new ApiCallback<NewsMoreModel>() {
                    @Override
                    public void onSuccess(NewsMoreModel model) {
                        if (model.getStatus().equals("0") && model.getData() != null) {
                            mView.onNewsMoreSuccess(model.getData());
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
