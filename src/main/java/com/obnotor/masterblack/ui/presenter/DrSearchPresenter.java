/*
 * Serves a search view with two queries built from caller-supplied maps: getDorList uses
 * apiStores.dorList, the same request DorListPresenter makes, and getDorAllList uses
 * apiStores.drAllSearch. Each hands its request and a callback to addSubscription. The callback
 * calls the view's success method only when the status is "0" and the data is non-null, and its
 * failure method otherwise.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.DorListModel;
import com.obnotor.masterblack.model.DrSearchAllModel;
import com.obnotor.masterblack.ui.view.ISearchDrView;

import java.util.Map;

public class DrSearchPresenter extends BasePresenter<ISearchDrView> {
    public DrSearchPresenter(ISearchDrView view) {
        attachView(view);
    }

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

    /**
     * Results arrive through onDrSearchAllSuccess, apart from onDorListSuccess, so the view can
     * tell which of the two requests answered.
     */
    public void getDorAllList(Map<String, String> map){
        addSubscription(apiStores.drAllSearch(map), new ApiCallback<DrSearchAllModel>() {
            @Override
            public void onSuccess(DrSearchAllModel model) {
                if(model.getStatus().equals("0") && model.getData() != null){
                    mView.onDrSearchAllSuccess(model.getData());
                }else{
                    mView.onDrSearchAllFailed();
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
