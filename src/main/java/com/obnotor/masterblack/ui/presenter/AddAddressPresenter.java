/*
 * Sends a new or an edited address to the server and reports the outcome to an ICodeView. Both
 * methods pass a SaveAddressBean to apiStores through addSubscription and treat status "0" as
 * success. Any other status forwards the server's message through onCodeFailed, and a request
 * failure forwards its error text the same way. onFinish does nothing in either method.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.bean.SaveAddressBean;
import com.obnotor.masterblack.ui.view.ICodeView;

public class AddAddressPresenter extends BasePresenter<ICodeView> {
    /**
     * attachView makes the view available as mView, which every callback below calls.
     */
    public AddAddressPresenter(ICodeView view) {
        attachView(view);
    }


    // 添加
    public void saveAddress(SaveAddressBean saveModel) {
        addSubscription(apiStores.saveAddress(saveModel), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // Success means status "0"; a status such as "1" calls onCodeFailed with the
                // server's message instead.
                if (model.getStatus().equals("0")) {
                    mView.onCodeSuccess();
                } else {
                    mView.onCodeFailed(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onCodeFailed(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 修改地址
    public void updateAddress(SaveAddressBean saveModel) {
        // Mirrors saveAddress but calls updateAddress. Both end in the same view callbacks, so the
        // view cannot tell from the callback which request succeeded.
        addSubscription(apiStores.updateAddress(saveModel), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onCodeSuccess();
                } else {
                    mView.onCodeFailed(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onCodeFailed(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
