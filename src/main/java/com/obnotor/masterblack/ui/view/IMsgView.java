/*
 * Message results as MsgModel rows, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.MsgModel;

import java.util.List;

public interface IMsgView {
    void onMsgSuccess(List<MsgModel.DataBean> rows);

    void onMsgFailed();
}
