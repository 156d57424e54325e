/*
 * Uploads a batch of images as multipart parts and publishes a PublishExperBean, each through the
 * inherited addSubscription. Image results reach onUploadMoreSuccess or onOsUpLoadImgFailed, and
 * publish results reach onPublishSuccess or onPublishFailed with a message.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.UploadImgMoreModel;
import com.obnotor.masterblack.model.bean.PublishExperBean;
import com.obnotor.masterblack.v2.view.IPublishExperView;

import java.util.List;

import okhttp3.MultipartBody;

public class PublishExperPresenter extends BasePresenter<IPublishExperView> {
	public PublishExperPresenter(IPublishExperView view) {
		attachView(view);
	}

	public void uploadMore(List<MultipartBody.Part> files) {
		// All parts go in one request, and a status of "0" with null data counts as an upload
		// failure.
		addSubscription(apiStores.uploadMoreImg(files), new ApiCallback<UploadImgMoreModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(UploadImgMoreModel model) {
				if (model.getStatus().equals("0")) {
					if (model.getData() != null) {
						mView.onUploadMoreSuccess(model.getData());
					} else {
						mView.onOsUpLoadImgFailed();
					}
				} else {
					mView.onOsUpLoadImgFailed();
				}
			}
		});
	}

	public void submit(PublishExperBean publishExperBean) {
		addSubscription(apiStores.publishExper(publishExperBean), new ApiCallback<CodeModel>() {
			@Override
			public void onFailure(String msg) {
				// Request failures and non-"0" statuses share onPublishFailed and differ only in
				// the message text.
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
}
