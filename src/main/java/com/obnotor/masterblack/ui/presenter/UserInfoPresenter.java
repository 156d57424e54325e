/*
 * Handles an IUserInfoView's profile screen: uploading an avatar image, saving edited user info,
 * and loading the current user info. Each method hands an apiStores request and an ApiCallback to
 * addSubscription, and status "0" marks success. Failure callbacks for the upload and the save
 * carry the server message, while the info load's failure callback carries none.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.UploadImgModel;
import com.obnotor.masterblack.model.UserInfoModel;
import com.obnotor.masterblack.model.bean.UserInfoBean;
import com.obnotor.masterblack.ui.view.IUserInfoView;

import okhttp3.MultipartBody;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {

    public UserInfoPresenter(IUserInfoView view) {
        attachView(view);
    }

    /**
     * Uploads one image part. The returned data goes to onUIUpLoadImgSuccess with only the status
     * checked.
     */
    public void uploadImg(MultipartBody.Part part) {
        addSubscription(apiStores.uploadImg(part), new ApiCallback<UploadImgModel>() {
            @Override
            public void onSuccess(UploadImgModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onUIUpLoadImgSuccess(model.getData());
                } else {
                    // On a non-"0" status the server's message is forwarded so the view can show
                    // it.
                    mView.onUIUpLoadImgFailed(model.getMessage());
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
     * Sends the bean to updateUserInfo. The view learns only whether the save succeeded; no data
     * comes back.
     */
    public void uploadUserInfo(UserInfoBean bean) {
        addSubscription(apiStores.updateUserInfo(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onSaveUserInfoSuccess();
                } else {
                    mView.onSaveUserInfoFailed(model.getMessage());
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

    public void getUserInitInfo(String userId){
        addSubscription(apiStores.getUserInfo(userId), new ApiCallback<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel model) {
                if (model.getStatus().equals("0") && model.getData() != null) {
                    // The whole UserInfoModel, not only its data, goes to onStateSuccess, once
                    // status "0" and non-null data are both confirmed.
                    mView.onStateSuccess(model);
                } else {
                    // A non-"0" status and null data give the same message-less onStateFailed
                    // call.
                    mView.onStateFailed();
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
