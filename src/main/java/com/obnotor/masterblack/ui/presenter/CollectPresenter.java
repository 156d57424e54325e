/*
 * Loads the user's collected items for an ICollectView from a caller-built parameter map, passing
 * back isload in both callbacks. Status "0" with non-null data is success, and other responses
 * forward the server message.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CollectModel;
import com.obnotor.masterblack.ui.view.ICollectView;

import java.util.Map;

public class CollectPresenter extends BasePresenter<ICollectView> {
    public CollectPresenter(ICollectView view) {
        attachView(view);
    }

    /**
     * The map goes unchanged to apiStores.myCollect, so the paging and token parameters must
     * already be in it.
     */
    public void getCollectData(Map<String, String> map, final boolean isload) {
        addSubscription(apiStores.myCollect(map), new ApiCallback<CollectModel>() {
            @Override
            public void onSuccess(CollectModel model) {
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onCollectSuccess(model.getData(), isload);
                } else {
                    mView.onCollectFailed(model.getMessage(), isload);
                }
            }

            // Network errors are not reported, so the view gets no callback for them.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
