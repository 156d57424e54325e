/*
 * Callback contract for exam results: it extends BaseView, success delivers an ExamModel.DataBean,
 * and failure carries no detail.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.base.BaseView;
import com.obnotor.masterblack.model.ExamModel;

public interface IAnswerCardView extends BaseView {
    void onExamSuccess(ExamModel.DataBean model);
    void onExamFailed();
}
