/*
 * Extends ICodeView, so implementers also receive code-request results. Login and register each
 * have their own success payload and a failure message.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.LoginModel;
import com.obnotor.masterblack.model.RegisterModel;

public interface ILoginView extends ICodeView {

    void onLoginSuccess(LoginModel.DataBean model);

    void onLoginFailed(String message);

    void onRegisterSuccess(RegisterModel.DataBean model);

    void onRegisterFailed(String message);

}
