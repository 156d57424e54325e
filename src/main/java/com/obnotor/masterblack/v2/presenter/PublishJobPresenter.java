/*
 * Supports publishing a job: publishJob sends the PublishJobModel, getDocOffice loads office
 * entries and getZc loads tags from drTag, each through the inherited addSubscription. Status "0"
 * means success, and the two loads also need non-null data. Publish errors of both kinds reach
 * onPublishFailed with a message.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.model.DrTagModel;
import com.obnotor.masterblack.model.PublishJobModel;
import com.obnotor.masterblack.v2.view.IPublishJobView;

public class PublishJobPresenter extends BasePresenter<IPublishJobView> {
	public PublishJobPresenter(IPublishJobView view) {
		attachView(view);
	}

	public void publishJob(PublishJobModel publishJobModel) {
		addSubscription(apiStores.publishJob(publishJobModel), new ApiCallback<CodeModel>() {
			@Override
			public void onFailure(String msg) {
				// The failure text is passed on, so the view gets a message for request errors as
				// well as server refusals.
				mView.onPublishFailed(msg);
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(CodeModel model) {
				if (model.getStatus().equals("0")) {
					mView.onPublishSuccess();
				} else {
					mView.onPublishFailed(model.getMessage());
				}
			}
		});
	}

	public void getDocOffice() {
		addSubscription(apiStores.drOffice(), new ApiCallback<DoctorOfficeModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(DoctorOfficeModel model) {
				if (model.getStatus().equals("0")) {
					if (model.getData() != null) {
						mView.onOfficeTagSuccess(model.getData());
					} else {
						mView.onOfficeTagFailed();
					}
				} else {
					mView.onOfficeTagFailed();
				}
			}
		});
	}

	public void getZc() {
		// Both the null-data case and a non-"0" status call onDrTagFailed with the server message,
		// so the view gets text in both cases, unlike onOfficeTagFailed, which takes none.
		addSubscription(apiStores.drTag(), new ApiCallback<DrTagModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(DrTagModel model) {
				if (model.getStatus().equals("0")) {
					if (model.getData() != null) {
						mView.onDrTagSuccess(model.getData());
					} else {
						mView.onDrTagFailed(model.getMessage());
					}
				} else {
					mView.onDrTagFailed(model.getMessage());
				}
			}
		});
	}
}
