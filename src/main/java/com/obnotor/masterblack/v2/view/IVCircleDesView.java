/*
 * Three pairs: submit, a reply list and Zan. The submit and Zan failures carry a message; the
 * reply-list failure carries nothing.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.ReplyModel;

import java.util.List;

public interface IVCircleDesView {
    void onSubmitSuccess();
    void onSubmitFailed(String msg);

    void onReplyContentSuccess(List<ReplyModel.DataBean> mDatas);
    void onReplyContentFailed();

    void onZanSuccess();
    void onZanFailed(String msg);
}
