/*
 * Loads live-course data for a caller-built query map through apiStores.liveData and reports it to
 * the view.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.LiveModel;
import com.obnotor.masterblack.ui.view.ILiveCourseView;

import java.util.Map;

public class LivePresenter extends BasePresenter<ILiveCourseView> {
    public LivePresenter(ILiveCourseView view) {
        attachView(view);
    }

    /**
     * The map goes to liveData as is, so the caller decides which query keys are sent. Status "0"
     * with non-null data passes the data part to onLiveListSuccess, and any other reply calls
     * onLiveListFailed.
     */
    public void getLiveList(Map<String, String> map){
        addSubscription(apiStores.liveData(map), new ApiCallback<LiveModel>() {
            @Override
            public void onSuccess(LiveModel model) {
                if(model.getStatus().equals("0") && model.getData()!=null){
                    mView.onLiveListSuccess(model.getData());
                }else{
                    mView.onLiveListFailed();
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

    public void getCourseTypeList(){
    }

}
