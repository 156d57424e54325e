/*
 * Connects an IServiceOrderView to two order requests: listing orders and changing one order's
 * status. Each method hands an apiStores request and an ApiCallback to addSubscription. The
 * callback then reads the response's status field and calls a success or failure method on mView.
 * The view is passed to attachView in the constructor, before any request method can run.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.OrderModel;
import com.obnotor.masterblack.ui.view.IServiceOrderView;

import java.util.Map;

public class ServiceOrderPresenter extends BasePresenter<IServiceOrderView> {

    public ServiceOrderPresenter(IServiceOrderView view) {
        attachView(view);
    }

    /**
     * The caller's query map goes to orderList unchanged, so this presenter does no paging or
     * filtering of its own.
     */
    public void getServiceData(Map<String, String> param) {
        addSubscription(apiStores.orderList(param), new ApiCallback<OrderModel>() {
            @Override
            public void onSuccess(OrderModel model) {
                // An empty list counts as failure: status "0" with zero items still calls
                // onOrderFailed, so onOrderSuccess only ever receives a non-empty list.
                if (model.getStatus().equals("0") && null != model.getData() && model.getData().size() > 0) {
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
     * Sends the new status code of one order for the user. A non-"0" status passes the server
     * message to onApplyStateFailed.
     */
    public void cancelService(String ordersId, String userId, String statusCode) {
        addSubscription(apiStores.updateServe(ordersId, userId, statusCode), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onApplyStateSuccess();
                } else {
                    mView.onApplyStateFailed(model.getMessage());
                }
            }

            // A transport failure reaches no view method, so only a server response can call
            // onApplyStateSuccess or onApplyStateFailed.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
