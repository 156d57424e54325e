/*
 * Requests order counts for the attached IOrderCountView and reports the returned data or a
 * failure.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.OrderCountModel;
import com.obnotor.masterblack.ui.view.IOrderCountView;

import java.util.Map;

public class OrderCountPresenter extends BasePresenter<IOrderCountView> {

    public OrderCountPresenter(IOrderCountView view) {
        attachView(view);
    }

    /**
     * The map is passed unchanged to apiStores.orderCount; which keys it holds is up to the
     * caller.
     */
    public void getOrderCount(Map<String, String> map) {
        addSubscription(apiStores.orderCount(map), new ApiCallback<OrderCountModel>() {
            @Override
            public void onSuccess(OrderCountModel model) {
                // Requires status "0" and non-null data; if either is missing, onOrderCountFailed
                // is called with no detail.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onOrderCountSuccess(model.getData());
                } else {
                    mView.onOrderCountFailed();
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
