/*
 * Sends an openId and user id to WxBind and tells the view whether binding worked: status "0"
 * calls onBindSuccess, and any other status calls onBindFailed with the server message.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.v2.view.IWXView;

public class IWxPresenter extends BasePresenter<IWXView> {
	public IWxPresenter(IWXView view) {
		attachView(view);
	}

	public void uploadCode(String openId, String userId) {
		// The method takes openId first, but WxBind receives userId first.
		addSubscription(apiStores.WxBind(userId, openId), new ApiCallback<CodeModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(CodeModel model) {
				if (model.getStatus().equals("0")) {
					mView.onBindSuccess();
				} else {
					mView.onBindFailed(model.getMessage());
				}
			}
		});
	}
}
