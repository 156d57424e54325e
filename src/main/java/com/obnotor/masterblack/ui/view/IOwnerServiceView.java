/*
 * Delivers one ServiceDesModel.DataBean, or a failure with a message.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.ServiceDesModel;

public interface IOwnerServiceView {
    void onServiceShopSuccess(ServiceDesModel.DataBean model);

    void onServiceShopFailed(String message);
}
