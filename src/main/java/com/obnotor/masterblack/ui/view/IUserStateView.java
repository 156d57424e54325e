/*
 * Receives a loaded UserInfoModel on success, or an error message on failure.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.UserInfoModel;

public interface IUserStateView {

    void onStateSuccess(UserInfoModel model);

    void onStateFailed(String msg);
}
