/*
 * Search result callback: success delivers one DrSearchModel.DataBean, and failure carries
 * nothing.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.DrSearchModel;

public interface IDrCircleSearchView {
    void onDrSearchCircleSuccess(DrSearchModel.DataBean dataBean);
    void onDrSearchCircleFailed();
}
