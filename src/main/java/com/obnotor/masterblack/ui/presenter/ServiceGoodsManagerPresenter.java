/*
 * Manages a shop's service listings: getServiceList loads services matching a caller-built map,
 * and deleteService sends an UpdateServiceBean through apiStores.updateService. Results go to the
 * attached IServiceManagerView, with status "0" as the success signal in both.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.ServiceProductModel;
import com.obnotor.masterblack.model.bean.UpdateServiceBean;
import com.obnotor.masterblack.ui.view.IServiceManagerView;

import java.util.Map;

public class ServiceGoodsManagerPresenter extends BasePresenter<IServiceManagerView> {

    public ServiceGoodsManagerPresenter(IServiceManagerView view) {
        attachView(view);
    }

    public void getServiceList(Map<String, String> map) {
        addSubscription(apiStores.getServiceList(map), new ApiCallback<ServiceProductModel>() {
            @Override
            public void onSuccess(ServiceProductModel model) {
                // Status "0" with non-null data goes to onServiceListSuccess; anything else calls
                // onGoodsListFailed without a message.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onServiceListSuccess(model.getData());
                } else {
                    mView.onGoodsListFailed();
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
     * Uses the updateService request with the caller-filled bean; the outcome comes back through
     * the upload-service callbacks.
     */
    public void deleteService(UpdateServiceBean bean) {
        addSubscription(apiStores.updateService(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {

                // Status "0" reports onUploadServiceSuccess; any other status passes the server
                // message to onUploadServiceFailed.
                if (model.getStatus().equals("0")) {
                    mView.onUploadServiceSuccess();
                } else {
                    mView.onUploadServiceFailed(model.getMessage());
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
