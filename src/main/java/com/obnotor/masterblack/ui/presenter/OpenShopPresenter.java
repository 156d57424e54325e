/*
 * Presents a shop-opening form: uploadImg sends one image as a multipart part and submitShop sends
 * the completed UpdateShopBean, each registered with addSubscription and answered through
 * IOpenShopView. A status of "0" means success in both, and a rejected submit carries the server
 * message to the view.
 */
package com.obnotor.masterblack.ui.presenter;

import android.util.Log;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.UploadImgModel;
import com.obnotor.masterblack.model.bean.UpdateShopBean;
import com.obnotor.masterblack.ui.view.IOpenShopView;

import okhttp3.MultipartBody;

public class OpenShopPresenter extends BasePresenter<IOpenShopView> {

    /**
     * Log tag for the android.util.Log call in uploadImg.
     */
    private static final String TAG = "OpenShopPresenter";

    public OpenShopPresenter(IOpenShopView view) {
        attachView(view);
    }

    public void submitShop(UpdateShopBean bean) {
        addSubscription(apiStores.updateShopInfo(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onShopSubmitSuccess();
                } else {
                    mView.onShopSubmitFailed(model.getMessage());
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
     * type is echoed back unchanged with the upload result and never sent in the request, so the
     * view can match the result to the slot that started it.
     */
    public void uploadImg(int type, MultipartBody.Part body) {
        addSubscription(apiStores.uploadImg(body), new ApiCallback<UploadImgModel>() {
            @Override
            public void onSuccess(UploadImgModel model) {
                // Logs the returned data at error level before the status is checked, so it
                // appears for rejected uploads too.
                Log.e(TAG, "onSuccess: " + model.getData());
                if (model.getStatus().equals("0")) {
                    mView.onOsUpLoadImgSuccess(model.getData(), type);
                } else {
                    mView.onOsUpLoadImgFailed();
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
