/*
 * Loads a list for the view from bkdList using a user id, courseId, courseSubId, a definition
 * value and a search key, and reports status "0" with non-null data as onBkdSuccess, anything else
 * as onBkdFailed.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.BKDModel;
import com.obnotor.masterblack.v2.view.IBKDView;

public class IBKDPresenter extends BasePresenter<IBKDView> {
	public IBKDPresenter(IBKDView view) {
		attachView(view);
	}

	public void loadBkd(String userId, String courseId, String courseSubId, int definition, String key) {
		// A fixed string is appended as the last argument, so callers cannot change it.
		addSubscription(apiStores.bkdList(userId, courseId, courseSubId, definition, key, "youmei"), new ApiCallback<BKDModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(BKDModel model) {
				if (model.getStatus().equals("0")) {
					if (model.getData() != null) {
						mView.onBkdSuccess(model.getData());
					} else {
						mView.onBkdFailed();
					}
				} else {
					mView.onBkdFailed();
				}
			}
		});
	}

	public void getCourseSub(String courseId) {

	}
}
