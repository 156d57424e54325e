/*
 * Two pairs: loading state delivers a UserInfoModel, and saving user info reports success or a
 * failure message.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.UserInfoModel;

public interface IHealthView {
    void onStateSuccess(UserInfoModel userInfoModel);
    void onStateFailed();

    void onSaveUserInfoSuccess();
    void onSaveUserInfoFailed(String msg);
}
