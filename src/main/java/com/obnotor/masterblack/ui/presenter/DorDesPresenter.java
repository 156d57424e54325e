/*
 * Requests the detail record for a userId and numeric id via apiStores.drDes and routes the reply
 * to the view's success or failure method.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.DorDesModel;
import com.obnotor.masterblack.ui.view.IDorDesView;

public class DorDesPresenter extends BasePresenter<IDorDesView> {
    public DorDesPresenter(IDorDesView view) {
        attachView(view);
    }

    public void getDorDes(String userId, int id){
        addSubscription(apiStores.drDes(userId, id), new ApiCallback<DorDesModel>() {

            @Override
            public void onSuccess(DorDesModel model) {
                // A reply counts as success only with status "0" and a non-null data part;
                // otherwise onDorDesFailed is called with no message, so the server text is not
                // passed on.
                if(model.getStatus().equals("0") && model.getData() != null){
                    mView.onDorDesSuccess(model.getData());
                }else{
                    mView.onDorDesFailed();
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
