/*
 * Backs a form for opening a service shop: getShopType loads the selectable shop types, uploadImg
 * and uploadMore push images as multipart parts, and submitShop sends the filled UpdateShopBean.
 * Each call registers an apiStores request with addSubscription and routes the response to a
 * matching IOpenServiceView method, with status "0" as the success signal. The code here imposes
 * no call order; the view decides when to submit relative to the uploads.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.UploadImgModel;
import com.obnotor.masterblack.model.UploadImgMoreModel;
import com.obnotor.masterblack.model.bean.ShopTypeBean;
import com.obnotor.masterblack.model.bean.UpdateShopBean;
import com.obnotor.masterblack.ui.view.IOpenServiceView;

import java.util.List;

import okhttp3.MultipartBody;

public class OpenServicePresenter extends BasePresenter<IOpenServiceView> {

    public OpenServicePresenter(IOpenServiceView view) {
        attachView(view);
    }

    public void getShopType() {
        addSubscription(apiStores.getShopType(), new ApiCallback<ShopTypeBean>() {
            @Override
            public void onSuccess(ShopTypeBean model) {
                // Only the status is tested, so the view receives model.getData() whenever the
                // status is "0", even if that data is null.
                if (model.getStatus().equals("0")) {
                    mView.onShopTypeSuccess(model.getData());
                } else {
                    mView.onShopTypeFailed();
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

    public void submitShop(UpdateShopBean bean) {
        addSubscription(apiStores.updateShopInfo(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // On a non-"0" status the server's message is passed through to
                // onShopSubmitFailed.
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
     * type is not sent to the server; it is captured by the callback and handed back with the
     * result, e.g. an upload started with type 2 reports onOsUpLoadImgSuccess(data, 2), which lets
     * the view tell several single-image uploads apart.
     */
    public void uploadImg(int type, MultipartBody.Part body) {
        addSubscription(apiStores.uploadImg(body), new ApiCallback<UploadImgModel>() {
            @Override
            public void onSuccess(UploadImgModel model) {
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

    /**
     * Sends all parts in one request to apiStores.uploadMoreImg; the callback fires once for the
     * whole batch, not once per part.
     */
    public void uploadMore(List<MultipartBody.Part> parts) {
        addSubscription(apiStores.uploadMoreImg(parts), new ApiCallback<UploadImgMoreModel>() {
            @Override
            public void onSuccess(UploadImgMoreModel model) {
                // Unlike getShopType and uploadImg, this batch path also requires non-null data
                // before reporting success.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onUploadMoreSuccess(model.getData());
                } else {
                    mView.onUpLoadMoreFailed();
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
