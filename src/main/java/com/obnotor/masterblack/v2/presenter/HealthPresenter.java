/*
 * Saves and loads a user's profile for a health view. uploadUserInfo sends a UserInfoBean and
 * reports status "0" as saved, or otherwise the server message; getUserInitInfo fetches the
 * profile by user id and hands the view the whole response model, not just its data.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.UserInfoModel;
import com.obnotor.masterblack.model.bean.UserInfoBean;
import com.obnotor.masterblack.v2.view.IHealthView;

public class HealthPresenter extends BasePresenter<IHealthView> {
	public HealthPresenter(IHealthView view) {
		attachView(view);
	}

	public void uploadUserInfo(UserInfoBean userInfoBean) {
		addSubscription(apiStores.updateUserInfo(userInfoBean), new ApiCallback<CodeModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(CodeModel model) {
				if (model.getStatus().equals("0")) {
					mView.onSaveUserInfoSuccess();
				} else {
					mView.onSaveUserInfoFailed(model.getMessage());
				}
			}
		});
	}

	public void getUserInitInfo(String userId) {
		addSubscription(apiStores.getUserInfo(userId), new ApiCallback<UserInfoModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(UserInfoModel model) {
				if (model.getStatus().equals("0")) {
					if (model.getData() != null) {
						// The whole model is passed, so the view reads getData itself; the null
						// check above means data is present at this point.
						mView.onStateSuccess(model);
					} else {
						mView.onStateFailed();
					}
				} else {
					mView.onStateFailed();
				}
			}
		});
	}
}
