/*
 * Requests exam data for a user and reports the outcome to an answer-card view. The view's loading
 * indicator is shown before the request is subscribed through the inherited addSubscription and
 * apiStores, and the callback later calls either onExamSuccess with the payload or onExamFailed.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.ExamModel;
import com.obnotor.masterblack.v2.view.IAnswerCardView;

public class AnswerCardpresenter extends BasePresenter<IAnswerCardView> {
	public AnswerCardpresenter(IAnswerCardView view) {
		attachView(view);
	}

	public void getExamData(String userId) {
		mView.showLoading();
		addSubscription(apiStores.examData(userId), new ApiCallback<ExamModel>() {
			@Override
			public void onFailure(String msg) {
				// A request failure reaches the view through the same onExamFailed used for a
				// non-"0" status, so the view cannot tell the two apart.
				mView.hideLoading();
				mView.onExamFailed();
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(ExamModel examModel) {
				// This callback and onFailure hide the loading indicator. Status "0" with non-null data
				// goes to onExamSuccess; anything else goes to onExamFailed.
				mView.hideLoading();
				if (examModel.getStatus().equals("0")) {
					if (examModel.getData() != null) {
						mView.onExamSuccess(examModel.getData());
					} else {
						mView.onExamFailed();
					}
				} else {
					mView.onExamFailed();
				}
			}
		});
	}
}
