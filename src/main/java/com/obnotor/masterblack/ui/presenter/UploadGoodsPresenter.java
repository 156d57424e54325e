/*
 * Backs an IUploadGoodsView through creating or editing a shop item. It uploads several images as
 * multipart parts, saves a new item or updates an existing one, and loads an item's details for
 * editing. Each request goes through addSubscription with an ApiCallback. Saving and updating
 * report through the same pair of view methods, so the view cannot tell from the callback which
 * one ran. Status "0" marks success throughout.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.GoodsDesModel;
import com.obnotor.masterblack.model.UploadImgMoreModel;
import com.obnotor.masterblack.model.bean.UploadGoodsBean;
import com.obnotor.masterblack.ui.view.IUploadGoodsView;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadGoodsPresenter extends BasePresenter<IUploadGoodsView> {

    public UploadGoodsPresenter(IUploadGoodsView view) {
        attachView(view);
    }

    /**
     * Sends the bean to saveShopGoods. Status "0" calls onSaveGoodsSuccess, and any other status
     * calls onSaveGoodsFailed with the server message.
     */
    public void saveGoods(UploadGoodsBean bean) {
        addSubscription(apiStores.saveShopGoods(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onSaveGoodsSuccess();
                } else {
                    mView.onSaveGoodsFailed(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure also ends in onSaveGoodsFailed, carrying the transport
                // message instead of a server one.
                mView.onSaveGoodsFailed(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * All parts go in one multipart request. Failure is reported through onOsUpLoadImgFailed,
     * which takes no message.
     */
    public void uploadMore(List<MultipartBody.Part> parts) {
        addSubscription(apiStores.uploadMoreImg(parts), new ApiCallback<UploadImgMoreModel>() {
            @Override
            public void onSuccess(UploadImgMoreModel model) {
                if (model.getStatus().equals("0") && null != model.getData()) {
                    mView.onUploadMoreSuccess(model.getData());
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

    public void getGoodsDes( String userId, String goodsId) {
        // the API takes its arguments in the reverse order
        addSubscription(apiStores.getGoodsDes(goodsId,userId), new ApiCallback<GoodsDesModel>() {
            @Override
            public void onSuccess(GoodsDesModel model) {
                // The details reach the view only when the status is "0" and the data is non-null.
                // Otherwise the server message goes to onGoodsDesFailed.
                if (model.getStatus().equals("0") && null != model.getData()) {
                    mView.onGoodsDesSuccess(model.getData());
                } else {
                    mView.onGoodsDesFailed(model.getMessage());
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
     * Same response handling as saveGoods, but through updateShopGoods, and it reports through the
     * same onSaveGoodsSuccess and onSaveGoodsFailed methods.
     */
    public void updateGoods(UploadGoodsBean bean) {
        addSubscription(apiStores.updateShopGoods(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onSaveGoodsSuccess();
                } else {
                    mView.onSaveGoodsFailed(model.getMessage());
                }
            }

            // Unlike saveGoods, a transport failure here calls no view method.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
