/*
 * Delivers a list of JobModel items on success; failure carries nothing.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.JobModel;

import java.util.List;

public interface IJobListView {
    void onJobListSuccess(List<JobModel> datas);
    void onJobListFailed();
}
