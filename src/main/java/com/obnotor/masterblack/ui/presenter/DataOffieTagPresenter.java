/*
 * Fetches two independent sets for the view: doctor-office data from apiStores.drOffice and tag
 * data from apiStores.drTag. Each request goes to addSubscription with a callback that checks for
 * status "0" and non-null data. When both hold, the callback calls the matching success method on
 * mView; otherwise it calls the matching failure method. The two methods share no state in this
 * class.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.model.DrTagModel;
import com.obnotor.masterblack.ui.view.IOfficeTagView;

public class DataOffieTagPresenter extends BasePresenter<IOfficeTagView> {
    public DataOffieTagPresenter(IOfficeTagView view) {
        attachView(view);
    }

    public void getDocOffice(){
        addSubscription(apiStores.drOffice(), new ApiCallback<DoctorOfficeModel>() {
            @Override
            public void onSuccess(DoctorOfficeModel model) {
                if(model.getStatus().equals("0") && model.getData() != null){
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

    /**
     * position is captured as a final parameter and echoed back unchanged, so getZc(3) ends in
     * onDrTagSuccess(3, data) and the view can match the result to the caller's position.
     */
    public void getZc(final int position){
        addSubscription(apiStores.drTag(), new ApiCallback<DrTagModel>() {
            @Override
            public void onSuccess(DrTagModel model) {
                if(model.getStatus().equals("0") && model.getData() != null){
                    mView.onDrTagSuccess(position, model.getData());
                }else{
                    // Unlike onOfficeTagFailed, this failure path passes the server message on to
                    // the view.
                    mView.onDrTagFailed(model.getMessage());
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
