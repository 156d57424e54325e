/*
 * Drives an IUploadServiceView through creating or editing a service listing. It uploads a single
 * image or several images, loads the shop types to choose from, and loads an existing service's
 * details. It then saves or updates the listing, depending on a flag. Each method hands an
 * apiStores request and an ApiCallback to addSubscription, and the callback turns status "0" into
 * a success method on mView. Every other status goes to a matching failure method. Transport
 * failures reach no view method in any of these requests.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.ServiceGoodsModel;
import com.obnotor.masterblack.model.UploadImgModel;
import com.obnotor.masterblack.model.UploadImgMoreModel;
import com.obnotor.masterblack.model.bean.ShopTypeBean;
import com.obnotor.masterblack.model.bean.UpdateServiceBean;
import com.obnotor.masterblack.ui.view.IUploadServiceView;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadServicePresenter extends BasePresenter<IUploadServiceView> {

    public UploadServicePresenter(IUploadServiceView view) {
        attachView(view);
    }

    /**
     * Uploads one image part. Status "0" passes the response data to onUpLoadSuccess without a
     * null check; any other status calls onUpLoadFailed.
     */
    public void uploadImg(MultipartBody.Part part) {
        addSubscription(apiStores.uploadImg(part), new ApiCallback<UploadImgModel>() {
            @Override
            public void onSuccess(UploadImgModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onUpLoadSuccess(model.getData());
                } else {
                    mView.onUpLoadFailed();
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

    public void uploadMore(List<MultipartBody.Part> parts) {
        addSubscription(apiStores.uploadMoreImg(parts), new ApiCallback<UploadImgMoreModel>() {
            @Override
            public void onSuccess(UploadImgMoreModel model) {
                // Success needs status "0" and non-null data. Otherwise onUpLoadMoreFailed, which
                // is separate from the single-upload failure method, is called without a message.
                if (model.getStatus().equals("0") && null != model.getData()) {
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

    /**
     * Saves the service described by the bean, or updates it when edit is set. A non-"0" status
     * returns the server message to onUploadServiceFailed.
     */
    public void uploadService(UpdateServiceBean bean, boolean edit) {
        // The flag only picks the endpoint: true sends the bean to updateService and false to
        // saveShopService. Both share this one callback, so the view sees the same success and
        // failure methods either way.
        addSubscription(edit ? apiStores.updateService(bean) : apiStores.saveShopService(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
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

    /**
     * The response is parsed into ShopTypeBean directly, not a model class, and only its list of
     * types is passed to the view.
     */
    public void getShopType() {
        addSubscription(apiStores.getShopType(), new ApiCallback<ShopTypeBean>() {
            @Override
            public void onSuccess(ShopTypeBean bean) {
                // Only the status is checked, so the data goes to onShopTypeSuccess even if it is
                // null.
                if (bean.getStatus().equals("0")) {
                    mView.onShopTypeSuccess(bean.getData());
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

    /**
     * Loads an existing service by goodsId, for example so the edit form can be filled before
     * uploadService is called with edit set to true.
     */
    public void getServiceDes(String goodsId) {
        addSubscription(apiStores.serviceGoods(goodsId), new ApiCallback<ServiceGoodsModel>() {
            @Override
            public void onSuccess(ServiceGoodsModel model) {
                if (model.getStatus().equals("0") && null != model.getData()) {
                    mView.onServiceGoodsSuccess(model.getData());
                } else {
                    // The server message is passed on even when the status is "0" and only the
                    // data is null.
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
