/*
 * Starts payment for either a single order (submitPay with an OrderItemBean) or a cart (cartPay
 * with a CartPayBean). Both requests go through addSubscription and return a PayModel, and both
 * report to the same IPayView methods, so the view handles one result shape whichever path started
 * the payment.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.PayModel;
import com.obnotor.masterblack.model.bean.CartPayBean;
import com.obnotor.masterblack.model.bean.OrderItemBean;
import com.obnotor.masterblack.ui.view.IPayView;

public class PayPresenter extends BasePresenter<IPayView> {

    public PayPresenter(IPayView view) {
        attachView(view);
    }

    public void submitPay(OrderItemBean bean) {
        addSubscription(apiStores.submitpay(bean), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel model) {
                // Status "0" passes model.getData() to the view without a null check; any other
                // status calls onPayActionFailed without a message.
                if (model.getStatus().equals("0")) {
                    mView.onPayActionSuccess(model.getData());
                } else {
                    mView.onPayActionFailed();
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

    /**
     * Same result handling as submitPay; only the endpoint and the request bean differ.
     */
    public void cartPay(CartPayBean bean) {
        addSubscription(apiStores.cartPay(bean), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onPayActionSuccess(model.getData());
                } else {
                    mView.onPayActionFailed();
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
