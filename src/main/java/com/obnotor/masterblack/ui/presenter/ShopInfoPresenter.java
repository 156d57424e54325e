/*
 * Fetches one shop's details through getShopInfo and reports them to an IShopInfoView. Success
 * passes the whole response model, not only its data, to the view.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.ShopInfoModel;
import com.obnotor.masterblack.ui.view.IShopInfoView;

public class ShopInfoPresenter extends BasePresenter<IShopInfoView> {

    public ShopInfoPresenter(IShopInfoView view) {
        attachView(view);
    }

    public void getShopInfoContent(String shopId) {
        addSubscription(apiStores.getShopInfo(shopId), new ApiCallback<ShopInfoModel>() {
            @Override
            public void onSuccess(ShopInfoModel model) {
                // Success is judged by the model's count rather than a null check. With status "0"
                // and count 0, the view still gets onShopInfoFailed.
                if (model.getStatus().equals("0") && model.getCount() > 0) {
                    mView.onShopInfoSuccess(model);
                } else {
                    mView.onShopInfoFailed();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
