/*
 * Runs a paged search by key and type and reports it to the search view: status "0" with non-null
 * data calls onDrSearchCircleSuccess, and any other reply calls onDrSearchCircleFailed.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.DrSearchModel;
import com.obnotor.masterblack.v2.view.IDrCircleSearchView;

public class DrCircleSearchPresenter extends BasePresenter<IDrCircleSearchView> {
	public DrCircleSearchPresenter(IDrCircleSearchView view) {
		attachView(view);
	}

	public void getCircleSearch(int page, String key, String type) {
		// page, key and type go to drcirclesearch unchanged. A reply with null data is reported as
		// a failure even when status is "0".
		addSubscription(apiStores.drcirclesearch(page, key, type), new ApiCallback<DrSearchModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(DrSearchModel model) {
				if (model.getStatus().equals("0")) {
					if (model.getData() != null) {
						mView.onDrSearchCircleSuccess(model.getData());
					} else {
						mView.onDrSearchCircleFailed();
					}
				} else {
					mView.onDrSearchCircleFailed();
				}
			}
		});
	}
}
