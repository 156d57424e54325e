/*
 * A video-list pair, a news-more success with no failure counterpart, and a Zan pair whose failure
 * carries a message.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.NewsMoreModel;
import com.obnotor.masterblack.model.VideoListModel;

import java.util.List;

public interface IVideoListView {
    void onVideoListSuccess(List<VideoListModel.DataBean> mDatas);
    void onVideoListFailed();

    void onNewsMoreSuccess(List<NewsMoreModel.DataBean> mDatas);
    void onZanSuccess();
    void onZanFailed(String msg);
}
