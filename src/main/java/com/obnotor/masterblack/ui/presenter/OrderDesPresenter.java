/*
 * Handles one order's detail screen: getOrderDes loads the order by id into the attached
 * IOrderDesView, and applyRefund posts an ApplyRefundBean. Both requests run through
 * addSubscription; only the detail load calls back into the view.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.OrderDesModel;
import com.obnotor.masterblack.model.bean.ApplyRefundBean;
import com.obnotor.masterblack.ui.view.IOrderDesView;

public class OrderDesPresenter extends BasePresenter<IOrderDesView> {

    public OrderDesPresenter(IOrderDesView view) {
        attachView(view);
    }

    public void getOrderDes(String orderId) {
        addSubscription(apiStores.orderDes(orderId), new ApiCallback<OrderDesModel>() {
            @Override
            public void onSuccess(OrderDesModel model) {
                // Detail is shown only for status "0" with non-null data; other responses trigger
                // onOrderDesFailed.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onOrderDesSuccess(model.getData());
                } else {
                    mView.onOrderDesFailed();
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
     * Sends the refund request built by the caller; no view method is called with its outcome.
     */
    public void applyRefund(ApplyRefundBean bean) {
        addSubscription(apiStores.applyRefund(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {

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
