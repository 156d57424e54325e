/*
 * Sends a short-video image upload request and tells an IUploadShortImgView the outcome. uploadImg
 * passes the user and short ids through apiStores and registers the call with addSubscription, and
 * each callback logs under the "firstimage" tag.
 */
package com.obnotor.masterblack.v2.presenter;

import android.util.Log;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.v2.view.IUploadShortImgView;

public class UploadShortImgPresenter extends BasePresenter<IUploadShortImgView> {
    public UploadShortImgPresenter(IUploadShortImgView view) {
        attachView(view);
    }

    public void uploadImg(String userId, String shortId) {
        addSubscription(apiStores.uploadShortImg(userId, shortId),
                new ApiCallback<CodeModel>() {
                    @Override
                    public void onSuccess(CodeModel model) {
                        // The reply's status is not read here, so any parsed response is reported
                        // to the view as an upload success.
                        Log.e("firstimage", "onSuccess: " );
                        mView.onUploadSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("firstimage", "onFailure: " );
                        mView.onUploadSuccess();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish only logs; the view hears nothing more after the result
                        // callback.
                        Log.e("firstimage", "onFinish: " );
                    }
                });
    }
}
