/*
 * Fetches a job list with caller-built query parameters and reports it to the job-list view,
 * calling onJobListSuccess for status "0" with non-null data and onJobListFailed otherwise.
 */
package com.obnotor.masterblack.v2.presenter;

import android.util.Log;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.JobListModel;
import com.obnotor.masterblack.v2.view.IJobListView;

import java.util.Map;

public class JobListPresenter extends BasePresenter<IJobListView> {
	private static final String TAG = "JobListPresenter";

	public JobListPresenter(IJobListView view) {
		attachView(view);
	}

	public void getJobList(Map<String, String> params) {
		addSubscription(apiStores.joblist(params), new ApiCallback<JobListModel>() {
			@Override
			public void onFailure(String msg) {
				// Request failures are only logged under TAG, and the view gets no failure call
				// for them, unlike a non-"0" status.
				Log.e(TAG, "onFailure: " + msg);
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(JobListModel model) {
				if (model.getStatus().equals("0")) {
					if (model.getData() != null) {
						mView.onJobListSuccess(model.getData());
					} else {
						mView.onJobListFailed();
					}
				} else {
					mView.onJobListFailed();
				}
			}
		});
	}
}
