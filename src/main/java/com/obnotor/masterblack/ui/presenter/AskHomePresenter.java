/*
 * Loads the department tags and the doctor list for the consultation home screen into an
 * IAskHomeView. Each method counts status "0" with non-null data as success and calls a failed
 * callback that takes no message otherwise. Network failures reach neither callback, because both
 * onFailure handlers are empty.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.model.DorHomeModel;
import com.obnotor.masterblack.ui.view.IAskHomeView;

public class AskHomePresenter extends BasePresenter<IAskHomeView> {
    public AskHomePresenter(IAskHomeView view) {
        attachView(view);
    }

    // 获取科室标签
    public void getDocOffice(){
        addSubscription(apiStores.drOffice(), new ApiCallback<DoctorOfficeModel>() {
            @Override
            public void onSuccess(DoctorOfficeModel model) {
                if (model.getStatus().equals("0")&&model.getData()!=null){
                    // Any non-"0" status or null data calls onOfficeTagFailed.
                    mView.onOfficeTagSuccess(model.getData());
                }else{
                    mView.onOfficeTagFailed();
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

    public void getAskHomeData(String token,String userId,String keyword){
        // Uses the same dorHome request as AskTabPresenter.getAskHomeData with the same three
        // arguments.
        addSubscription(apiStores.dorHome(token,userId,keyword), new ApiCallback<DorHomeModel>() {
            @Override
            public void onSuccess(DorHomeModel model) {
                if (model.getStatus().equals("0")&&model.getData()!=null){
                    // A fixed type of 0 is passed back; AskTabPresenter uses the same callback
                    // name with a type chosen by its caller.
                    mView.onDorHomeDataSuccess(model.getData(),0);
                }else{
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
