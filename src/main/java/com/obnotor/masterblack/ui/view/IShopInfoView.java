/*
 * Success passes the whole ShopInfoModel, not an inner DataBean; failure carries no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.ShopInfoModel;

public interface IShopInfoView {
    void onShopInfoSuccess(ShopInfoModel info);

    void onShopInfoFailed();
}
