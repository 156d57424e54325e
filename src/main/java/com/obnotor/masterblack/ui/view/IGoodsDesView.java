/*
 * Goods detail results and add-to-cart results; each failure carries a message string.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.GoodsDesModel;

public interface IGoodsDesView {
    void onGoodsDesSuccess(GoodsDesModel.DataBean model);

    void onGoodsDesFailed(String message);

    void onAddCartSuccess();

    void onAddCartFailed(String message);
}
