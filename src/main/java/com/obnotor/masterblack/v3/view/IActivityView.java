/*
 * Declares one callback that hands a loaded list of activity data beans to a view.
 */
package com.obnotor.masterblack.v3.view;

import com.obnotor.masterblack.model.ActivityModel;

import java.util.List;

public interface IActivityView {
    void onActivitySuccess(List<ActivityModel.DataBean> bean);
}
