/*
 * Fetches two counts for one shop's management screen: goods by state and service state. Both
 * responses come back as a ShopGoodsStateModel, and each is sent to its own view method so the
 * view can tell them apart. The view is passed to attachView in the constructor, and requests go
 * through addSubscription with an ApiCallback.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.ShopGoodsStateModel;
import com.obnotor.masterblack.ui.view.IGoodsManagerView;

public class ShopGoodsManagerPresenter extends BasePresenter<IGoodsManagerView> {


    public ShopGoodsManagerPresenter(IGoodsManagerView view) {
        attachView(view);
    }

    /**
     * Both shopId and state are forwarded to getShopGoodsCount as given.
     */
    public void getGoodsStateCount(String shopId, String state) {
        addSubscription(apiStores.getShopGoodsCount(shopId, state), new ApiCallback<ShopGoodsStateModel>() {
            @Override
            public void onSuccess(ShopGoodsStateModel model) {
                // There is no else branch: a non-"0" status, null data or a transport failure
                // calls no view method at all.
                if (model.getStatus().equals("0") && null != model.getData()) {
                    mView.onGoodsStateSuccess(model.getData());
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

    public void getServiceStateCount(String shopId, String state) {
        addSubscription(apiStores.getServiceStateCount(shopId), new ApiCallback<ShopGoodsStateModel>() {
            @Override
            public void onSuccess(ShopGoodsStateModel model) {
                // Uses the same status and null check as the goods count, but sends the data to
                // onServiceStateSuccess.
                if (model.getStatus().equals("0") && null != model.getData()) {
                    mView.onServiceStateSuccess(model.getData());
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
