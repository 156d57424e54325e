/*
 * Loads the doctors for a department tag into an ITagOfficeNewView, passing back a caller-chosen
 * type with the data. Status "0" with non-null data is success; any other response calls
 * onDorHomeDataFailed, and network errors are not reported.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.DorHomeModel;
import com.obnotor.masterblack.ui.view.ITagOfficeNewView;

public class AskTabPresenter extends BasePresenter<ITagOfficeNewView> {
    public AskTabPresenter(ITagOfficeNewView view) {
        attachView(view);
    }

    // 获取科室标签下的医生
    public void getAskHomeData(String token, String userId, String keyword, final int type) {
        // type is not sent to the server; it is captured and returned unchanged in
        // onDorHomeDataSuccess.
        addSubscription(apiStores.dorHome(token, userId, keyword), new ApiCallback<DorHomeModel>() {
            @Override
            public void onSuccess(DorHomeModel model) {
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onDorHomeDataSuccess(model.getData(), type);
                } else {
                    mView.onDorHomeDataFailed();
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
