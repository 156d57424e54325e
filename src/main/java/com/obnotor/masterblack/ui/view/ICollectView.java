/*
 * Collection results; as in ICartView, both outcomes pass an isControl flag with the data or
 * message.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.CollectModel;

import java.util.List;

public interface ICollectView {
    void onCollectSuccess(List<CollectModel.DataBean> model, boolean isControl);

    void onCollectFailed(String message, boolean isControl);
}
