/*
 * Two pairs: a video list, and deleting a publish whose failure carries a message.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.VideoListModel;

import java.util.List;

public interface IVideoPublishView {
    void onVideoListSuccess(List<VideoListModel.DataBean> mDatas);
    void onVideoListFailed();

    void onDeletePublishSuccess();
    void onDeletePublishFailed(String msg);
}
