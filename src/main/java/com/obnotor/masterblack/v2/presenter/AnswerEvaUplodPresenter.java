/*
 * Sends answer results to the server through the inherited addSubscription, either as a whole
 * ExamQuestion object via uploadQue or as a finished-bank summary via submitBook. None of the
 * callbacks call the attached view, so outcomes are not reported back to it.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.bean.ExamQuestion;
import com.obnotor.masterblack.model.bean.QuestionBankUserFinishBean;
import com.obnotor.masterblack.v2.view.IAnswerEvaUploadView;

public class AnswerEvaUplodPresenter extends BasePresenter<IAnswerEvaUploadView> {
	public AnswerEvaUplodPresenter(IAnswerEvaUploadView view) {
		attachView(view);
	}

	public void upload(ExamQuestion questions) {
		addSubscription(apiStores.uploadQue(questions), new ApiCallback() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(Object model) {

			}
		});
	}
    /**
     * The bean is unpacked into five arguments in the order userId, totalTime, totalbank,
     * truebank, subId, and that order must match the submitBook parameters.
     */
    public void upload1(QuestionBankUserFinishBean bean) {
        addSubscription(apiStores.submitBook(
                bean.getUserId(),
                bean.getTotalTime(),
                bean.getTotalbank(),
                bean.getTruebank(),bean.getSubId()
                        ), new ApiCallback() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Object model) {

            }
        });
    }
}
