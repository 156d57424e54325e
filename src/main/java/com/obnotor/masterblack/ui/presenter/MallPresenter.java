/*
 * Loads mall home data via apiStores.getMallData and hands it to the view, logging each step under
 * the MallPresenter tag.
 */
package com.obnotor.masterblack.ui.presenter;

import android.util.Log;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.MallModel;
import com.obnotor.masterblack.ui.view.IMallView;

public class MallPresenter extends BasePresenter<IMallView> {
    private final static String TAG = "MallPresenter";
    public MallPresenter(IMallView view) {
        attachView(view);
    }

    public void getMallData(){
        addSubscription(apiStores.getMallData(), new ApiCallback<MallModel>() {
            @Override
            public void onSuccess(MallModel model) {
                // The status is logged before the check and each branch logs its outcome, so the
                // log shows which path ran; status "0" with non-null data reaches onMallSuccess,
                // anything else onMallFailed.
                Log.e(TAG, "onMallSuccess: "+model.getStatus());
                if(model.getStatus().equals("0") && model.getData() != null){
                    Log.e(TAG, "onMallSuccess: " );
                    mView.onMallSuccess(model.getData());
                }else{
                    Log.e(TAG, "onMallFailed: " );
                    mView.onMallFailed();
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
