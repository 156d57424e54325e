/*
 * Backs a circle home screen with three requests: a topic-square list, a paged list, and deleting
 * a published item. Each one subscribes through the inherited addSubscription and, on a reply,
 * calls the view's success method when status is "0" (and, for the two lists, when data is
 * non-null), otherwise the matching failed method.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.DrCircleModel;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.v2.view.IDrCircleHomeView;

public class DrCircleHomePresenter extends BasePresenter<IDrCircleHomeView> {
	public DrCircleHomePresenter(IDrCircleHomeView view) {
		attachView(view);
	}

	public void getTopSqureData() {
		// The argument 1 is fixed here, so callers cannot choose it.
		addSubscription(apiStores.topicSquare(1), new ApiCallback<TopicSqureModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(TopicSqureModel model) {
				if (model.getStatus().equals("0")) {
					if (model.getData() != null) {
						mView.onSqureSuccess(model.getData());
					} else {
						mView.onSqureFailed();
					}
				} else {
					mView.onSqureFailed();
				}
			}
		});
	}

	/**
	 * page, is_expert and tags are passed unchanged after userId, in this order; each page's
	 * results arrive separately at onDrCircleSuccess, since the presenter keeps no list state.
	 */
	public void getList(String userId, int page, int is_expert, String tags) {
		addSubscription(apiStores.listPatient(userId, page, is_expert, tags), new ApiCallback<DrCircleModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(DrCircleModel model) {
				if (model.getStatus().equals("0")) {
					if (model.getData() != null) {
						mView.onDrCircleSuccess(model.getData());
					} else {
						mView.onDrCircleFailed();
					}
				} else {
					mView.onDrCircleFailed();
				}
			}
		});
	}

	public void deletePublish(String publishId, String userId) {
		addSubscription(apiStores.deletePublish(publishId, userId), new ApiCallback<CodeModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(CodeModel model) {
				if (model.getStatus().equals("0")) {
					mView.onDeletePublishSuccess();
				} else {
					// The failed call carries the server message, and no list reload is triggered
					// from here after either outcome.
					mView.onDeletePublishFailed(model.getMessage());
				}
			}
		});
	}
}
