/*
 * Receives answer content as AnswerModel.DataBean rows, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.AnswerModel;

import java.util.List;

public interface IAnswerView {
    void onAnswerContentSuccess(List<AnswerModel.DataBean> rows);

    void onAnswerContentFailed();
}
