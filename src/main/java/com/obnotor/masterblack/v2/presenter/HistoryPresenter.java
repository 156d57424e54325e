/*
 * Fetches one page of a user's history and passes it to the history view: status "0" with non-null
 * data calls onHistorySuccess, and any other reply calls onHistoryFailed.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.HistoryModel;
import com.obnotor.masterblack.v2.view.IHistoryView;

public class HistoryPresenter extends BasePresenter<IHistoryView> {
	public HistoryPresenter(IHistoryView view) {
		attachView(view);
	}

	public void getHistory(String userId, int page) {
		// page is sent as given; the presenter keeps no paging state, so each call stands on its
		// own.
		addSubscription(apiStores.getHistory(userId, page), new ApiCallback<HistoryModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(HistoryModel model) {
				if (model.getStatus().equals("0")) {
					if (model.getData() != null) {
						mView.onHistorySuccess(model.getData());
					} else {
						mView.onHistoryFailed();
					}
				} else {
					mView.onHistoryFailed();
				}
			}
		});
	}
}
