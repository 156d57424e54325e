/*
 * Delivers one MallModel.DataBean on success, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.MallModel;

public interface IMallView {
    void onMallSuccess(MallModel.DataBean model);

    void onMallFailed();
}
