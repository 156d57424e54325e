/*
 * Loads one shop's account records through userBook and reports the result to an IShopIncomeView.
 * A "0" status with non-null data goes to onBookSuccess, and any other response goes to
 * onBookFailed.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.UserBookModel;
import com.obnotor.masterblack.ui.view.IShopIncomeView;

public class ShopIncomePresenter extends BasePresenter<IShopIncomeView> {

    public ShopIncomePresenter(IShopIncomeView view) {
        attachView(view);
    }

    public void getUserBook(String shopId) {
        addSubscription(apiStores.userBook(shopId), new ApiCallback<UserBookModel>() {
            @Override
            public void onSuccess(UserBookModel model) {
                // Non-null is the only test on the data, so any non-null data, empty or not,
                // counts as success.
                if (model.getStatus().equals("0") && null != model.getData()) {
                    mView.onBookSuccess(model.getData());
                } else {
                    mView.onBookFailed();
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
