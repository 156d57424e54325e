/*
 * Submits a job application model and reports the server's answer to the apply-job view: status
 * "0" calls onApplyJobSuccess, and any other status calls onApplyJobFailed with the server
 * message.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.ApplyJobModel;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.v2.view.IApplyJobView;

public class ApplyJobPresenter extends BasePresenter<IApplyJobView> {
	public ApplyJobPresenter(IApplyJobView view) {
		attachView(view);
	}

	public void submitApply(ApplyJobModel applyJobModel) {
		addSubscription(apiStores.applyJob(applyJobModel), new ApiCallback<CodeModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(CodeModel model) {
				if (model.getStatus().equals("0")) {
					mView.onApplyJobSuccess();
				} else {
					// The server's message is passed through unchanged for the view to show.
					mView.onApplyJobFailed(model.getMessage());
				}
			}
		});
	}
}
