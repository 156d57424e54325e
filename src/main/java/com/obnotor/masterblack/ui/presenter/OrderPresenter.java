/*
 * Serves an order list screen: getOrderData loads orders matching a caller-built map, reviceGoods
 * posts an order update through apiStores.orderUpdate, and refund and refundOrder call
 * apiStores.updateServeRefund with an order id and status code. All three write paths report
 * through onReviceSuccess and onReviceFailed, so the callback alone does not tell the view which
 * action finished and it has to track that itself.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.OrderModel;
import com.obnotor.masterblack.ui.view.IOrderView;

import java.util.Map;

public class OrderPresenter extends BasePresenter<IOrderView> {


    public OrderPresenter(IOrderView view) {
        attachView(view);
    }

    public void getOrderData(Map<String, String> map) {
        addSubscription(apiStores.orderList(map), new ApiCallback<OrderModel>() {
            @Override
            public void onSuccess(OrderModel model) {
                // The list is delivered only for status "0" with non-null data; any other response
                // calls onOrderFailed.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onOrderSuccess(model.getData());
                } else {
                    mView.onOrderFailed();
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
     * The map is forwarded untouched; status "0" reports onReviceSuccess, otherwise the server
     * message goes to onReviceFailed.
     */
    public void reviceGoods(Map<String, String> map) {
        addSubscription(apiStores.orderUpdate(map), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onReviceSuccess();
                } else {
                    mView.onReviceFailed(model.getMessage());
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
     * ordersId and statusCode are forwarded as given to updateServeRefund; the result uses the
     * same view callbacks as reviceGoods.
     */
    public void refund(String ordersId , String statusCode) {
        addSubscription(apiStores.updateServeRefund(ordersId, statusCode), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onReviceSuccess();
                } else {
                    mView.onReviceFailed(model.getMessage());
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
     * Takes the same two arguments, makes the same updateServeRefund request and handles the
     * result the same way as refund.
     */
    public void refundOrder(String ordersId , String statusCode) {
        addSubscription(apiStores.updateServeRefund(ordersId, statusCode), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onReviceSuccess();
                } else {
                    mView.onReviceFailed(model.getMessage());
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
