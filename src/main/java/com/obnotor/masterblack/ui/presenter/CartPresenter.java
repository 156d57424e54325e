/*
 * Loads one page of the cart for an ICartView, passing back the isload flag in both callbacks.
 * Status "0" with non-null data is success, and other responses forward the server message.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CartModel;
import com.obnotor.masterblack.ui.view.ICartView;

public class CartPresenter extends BasePresenter<ICartView> {
    public CartPresenter(ICartView view) {
        attachView(view);
    }

    public void getCart(String token, int pageIndex, final boolean isload) {
        addSubscription(apiStores.getCart(token, pageIndex), new ApiCallback<CartModel>() {
            @Override
            public void onSuccess(CartModel model) {
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onCartSuccess(model.getData(), isload);
                } else {
                    mView.onCartFailed(model.getMessage(), isload);
                }
            }

            // A network error is not forwarded, so neither onCartSuccess nor onCartFailed is
            // called.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
