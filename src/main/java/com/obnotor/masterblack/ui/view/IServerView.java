/*
 * Delivers one ServerRecommendModel.DataBean, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.ServerRecommendModel;

public interface IServerView {
    void onCRecommendSuccess(ServerRecommendModel.DataBean model);

    void onCRecommendFailed();
}
