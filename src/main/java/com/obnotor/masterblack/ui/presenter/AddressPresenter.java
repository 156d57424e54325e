/*
 * Loads one page of the user's addresses for an IAddressView and sends delete requests.
 * getAddressInfo hands its isload flag back unchanged in both the success and failure callbacks. A
 * bad status, an empty list and a network error all end in onAddressFailed. deleteAddress ignores
 * its response.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.AddressModel;
import com.obnotor.masterblack.ui.view.IAddressView;

public class AddressPresenter extends BasePresenter<IAddressView> {
    public AddressPresenter(IAddressView view) {
        attachView(view);
    }

    public void getAddressInfo(String token, int pageIndex, final boolean isload) {
        addSubscription(apiStores.userAddress(token, pageIndex), new ApiCallback<AddressModel>() {
            @Override
            public void onSuccess(AddressModel model) {
                // Status "0" with zero items still counts as failure, so the view gets
                // onAddressFailed(isload) rather than an empty success.
                if (model.getStatus().equals("0") && model.getData().size() != 0) {
                    mView.onAddressSuccess(model, isload);
                } else {
                    mView.onAddressFailed(isload);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onAddressFailed(isload);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void deleteAddress(String addressId) {
        // Raw ApiCallback with empty handlers: the view is never told whether the deletion
        // succeeded or failed.
        addSubscription(apiStores.deleteAddress(addressId), new ApiCallback() {
            @Override
            public void onSuccess(Object model) {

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
