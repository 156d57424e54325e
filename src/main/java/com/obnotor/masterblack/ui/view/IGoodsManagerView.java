/*
 * Two success callbacks that share the payload type ShopGoodsStateModel.DataBean; no failure
 * callbacks are declared.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.ShopGoodsStateModel;

public interface IGoodsManagerView {
    void onGoodsStateSuccess(ShopGoodsStateModel.DataBean model);

    void onServiceStateSuccess(ShopGoodsStateModel.DataBean model);
}
