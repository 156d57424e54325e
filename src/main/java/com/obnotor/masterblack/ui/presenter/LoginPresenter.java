/*
 * Handles sign-in, verification-code requests and registration for a login view. Each method hands
 * its request and a callback to addSubscription. Each callback turns a status of "0" into the
 * view's success call, and any other status into a failure call carrying the server message. Login
 * alone also fills in onFailure, passing msg to onLoginFailed, so both kinds of login failure
 * reach the same view method.
 */
package com.obnotor.masterblack.ui.presenter;

import android.util.Log;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.LoginModel;
import com.obnotor.masterblack.model.RegisterModel;
import com.obnotor.masterblack.model.bean.LoginBean;
import com.obnotor.masterblack.model.bean.RegisterBean;
import com.obnotor.masterblack.ui.view.ILoginView;

import java.util.Map;

public class LoginPresenter extends BasePresenter<ILoginView> {
    /**
     * Log tag used when getCode logs each reply.
     */
    private static final String TAG = "LoginPresenter";
    public LoginPresenter(ILoginView view) {
        attachView(view);
    }

    public void login(LoginBean bean){
        addSubscription(apiStores.userLogin(bean), new ApiCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                // Success needs non-null data as well, since onLoginSuccess receives the data
                // part; a "0" status with null data ends in onLoginFailed with the server message.
                if(model.getStatus().equals("0") && model.getData() != null){
                    mView.onLoginSuccess(model.getData());
                }else{
                    mView.onLoginFailed(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onLoginFailed(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getCode(Map<String, String> map){
        addSubscription(apiStores.getMobilecode(map), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // Every code reply is logged at error level via its toString before the status is
                // checked.
                Log.e(TAG, "onSuccess: "+model.toString() );
                if(model.getStatus().equals("0")){
                    mView.onCodeSuccess();
                }else{
                    mView.onCodeFailed(model.getMessage());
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

    public void registerUser(RegisterBean bean){
        addSubscription(apiStores.registerUser(bean), new ApiCallback<RegisterModel>() {
            @Override
            public void onSuccess(RegisterModel model) {
                // Unlike login, only the status is checked, so onRegisterSuccess can receive null
                // data when the reply has none.
                if(model.getStatus().equals("0")){
                    mView.onRegisterSuccess(model.getData());
                }else{
                    mView.onRegisterFailed(model.getMessage());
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
