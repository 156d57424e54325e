/*
 * Three request outcomes: saving user info, an image upload that returns a file string, and state
 * loaded as the whole UserInfoModel; only the save and upload failures carry messages.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.UserInfoModel;

public interface IUserInfoView {
    void onSaveUserInfoSuccess();

    void onSaveUserInfoFailed(String msg);

    void onUIUpLoadImgSuccess(String file);

    void onUIUpLoadImgFailed(String message);

    void onStateSuccess(UserInfoModel info);

    void onStateFailed();
}
