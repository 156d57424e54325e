/*
 * Loads the goods of one service by id and passes them, or the server's failure message, to the
 * attached IServiceDesView.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.ServiceGoodsModel;
import com.obnotor.masterblack.ui.view.IServiceDesView;

public class ServiceDesPresenter extends BasePresenter<IServiceDesView> {

    public ServiceDesPresenter(IServiceDesView view) {
        attachView(view);
    }

    public void getServiceDes(String serviceId) {
        addSubscription(apiStores.serviceGoods(serviceId), new ApiCallback<ServiceGoodsModel>() {
            @Override
            public void onSuccess(ServiceGoodsModel model) {
                // Requires status "0" and non-null data; when data is null under status "0",
                // onServiceGoodsFailed still receives the model's message.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onServiceGoodsSuccess(model.getData());
                } else {
                    mView.onServiceGoodsFailed(model.getMessage());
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
