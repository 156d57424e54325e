/*
 * Three pairs: Zan, a comment list delivered as an ArrayList, and adding a comment. Only the Zan
 * failure carries a message.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.ShortVideoCommentModel;

import java.util.ArrayList;

public interface IShortVideoView {
    void onZanSuccess();
    void onZanFailed(String msg);

    void onSvCommentSuccess(ArrayList<ShortVideoCommentModel.DataBean> dataBeans);
    void onShortCommentFailed();

    void onAddCommentSuccess();
    void onAddCommentFailed();
}
