/*
 * Fetches recommendations for a user through apiStores.loadChineseRecommend and reports them to
 * the attached IServerView.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.ServerRecommendModel;
import com.obnotor.masterblack.ui.view.IServerView;

public class ServerRecommendPresenter extends BasePresenter<IServerView> {


    public ServerRecommendPresenter(IServerView view) {
        attachView(view);
    }

    public void getServerData(String userId) {
        addSubscription(apiStores.loadChineseRecommend(userId), new ApiCallback<ServerRecommendModel>() {
            @Override
            public void onSuccess(ServerRecommendModel model) {
                // Recommendations reach onCRecommendSuccess only with status "0" and non-null
                // data; any other response, including a "0" status with null data, calls
                // onCRecommendFailed.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onCRecommendSuccess(model.getData());
                } else {
                    mView.onCRecommendFailed();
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
