/*
 * Callbacks for four request outcomes: loading the detail, replying, closing, and fetching tags.
 * The tag rows arrive together with company and name strings.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.AnswerDesModel;
import com.obnotor.masterblack.model.DrTagModel;

import java.util.List;

public interface IAskDesView {
    void onAskDesSuccess(AnswerDesModel.DataBean model);

    void onAskDesailed();

    void onReplySuccess();

    void onReplayFailed(String message);

    void onCloseSuccess();

    void onCloseFailed(String message);

    void onDrTagSuccess(String company, String name, List<DrTagModel.DataBean> rows);

    void onDrTagFailed(String msg);
}
