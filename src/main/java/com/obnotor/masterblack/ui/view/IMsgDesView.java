/*
 * Message list results as MsgListModel rows, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.MsgListModel;

import java.util.List;

public interface IMsgDesView {
    void onMsgListSuccess(List<MsgListModel.DataBean> rows);

    void onMsgListFailed();
}
