/*
 * Two pairs: an IssureDesModel detail bean and a ReplyModel reply list; neither failure carries
 * detail.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.IssureDesModel;
import com.obnotor.masterblack.model.ReplyModel;

import java.util.List;

public interface IVAnswerDesView {
    void onVAnswerDesSuccess(IssureDesModel.DataBean bean);
    void onVAnswerDesFailed();

    void onReplyContentSuccess(List<ReplyModel.DataBean> mDatas);
    void onReplyContentFailed();
}
