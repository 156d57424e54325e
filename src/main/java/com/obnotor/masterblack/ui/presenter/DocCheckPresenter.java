/*
 * Submits a DrCheckBean through apiStores.checkDr and tells the view whether the server accepted
 * it, after the constructor has attached the view.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.bean.DrCheckBean;
import com.obnotor.masterblack.ui.view.IDocCheckView;

public class DocCheckPresenter extends BasePresenter<IDocCheckView> {
    public DocCheckPresenter(IDocCheckView view) {
        attachView(view);
    }

    public void checkDrUpload(DrCheckBean bean){
        addSubscription(apiStores.checkDr(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // No data field is read here, only the status; any status other than "0" passes
                // the server message to onCheckDrFailed.
                if(model.getStatus().equals("0")){
                    mView.onCheckDrSuccess();
                }else{
                    mView.onCheckDrFailed(model.getMessage());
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
