/*
 * Loads a list using a caller-built parameter map sent through apiStores.dorList, and passes the
 * data part of the reply to the view on success.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.DorListModel;
import com.obnotor.masterblack.ui.view.IDorListView;

import java.util.Map;

public class DorListPresenter extends BasePresenter<IDorListView> {
    public DorListPresenter(IDorListView view) {
        attachView(view);
    }

    /**
     * The map is handed to dorList as is, so the caller decides which query keys are sent; status
     * "0" with non-null data calls onDorListSuccess, anything else onDorListFailed.
     */
    public void getDorList(Map<String, String> map){
        addSubscription(apiStores.dorList(map), new ApiCallback<DorListModel>() {
            @Override
            public void onSuccess(DorListModel model) {
                if(model.getStatus().equals("0") && model.getData()!=null){
                    mView.onDorListSuccess(model.getData());
                }else{
                    mView.onDorListFailed();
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
