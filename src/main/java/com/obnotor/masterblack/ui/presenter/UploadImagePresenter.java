/*
 * Uploads images for an IUploadImgView: either one part with a caller-chosen type, or a list of
 * parts in one request. Both paths report failure through the same onOsUpLoadImgFailed, so the
 * view cannot tell from the callback which upload failed. Requests go through addSubscription with
 * an ApiCallback.
 */
package com.obnotor.masterblack.ui.presenter;

import android.util.Log;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.UploadImgModel;
import com.obnotor.masterblack.model.UploadImgMoreModel;
import com.obnotor.masterblack.ui.view.IUploadImgView;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadImagePresenter extends BasePresenter<IUploadImgView> {

    public UploadImagePresenter(IUploadImgView view) {
        attachView(view);
    }

    /**
     * The type is not sent to the server. It is handed back with the result so the view can match
     * the response to the request that carried it.
     */
    public void uploadImg(int type,MultipartBody.Part part) {
        addSubscription(apiStores.uploadImg(part), new ApiCallback<UploadImgModel>() {
            @Override
            public void onSuccess(UploadImgModel model) {
                if (model.getStatus().equals("0")) {
                    // Only the status is checked here, so the data is passed on even if it is
                    // null.
                    mView.onOsUpLoadImgSuccess(model.getData(),type);
                } else {
                    mView.onOsUpLoadImgFailed();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure is only logged under the tag "uploadImg"; the view gets no
                // callback.
                Log.e("uploadImg", "onFailure: "+msg);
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
                // The multi-part upload, unlike the single one, also requires non-null data before
                // calling onUploadMoreSuccess.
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

}
