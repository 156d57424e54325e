/*
 * Two result channels: goods details and a refund outcome, with a message on each failure.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.GoodsDesModel;

public interface IApplyRefundView {
    void onGoodsDesSuccess(GoodsDesModel.DataBean model);

    void onGoodsDesFailed(String message);

    void onRefundSuccess();

    void onRefundFailed(String message);
}
