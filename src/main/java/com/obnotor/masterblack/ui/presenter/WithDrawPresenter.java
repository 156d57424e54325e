/*
 * Fetches one page of withdrawal records for an id and type and forwards them to the attached
 * IWithDrawView. The view is attached in the constructor, and each getDrawList call issues a
 * separate request through addSubscription.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.WithDrawModel;
import com.obnotor.masterblack.ui.view.IWithDrawView;

public class WithDrawPresenter extends BasePresenter<IWithDrawView> {

    public WithDrawPresenter(IWithDrawView view) {
        attachView(view);
    }

    /**
     * The page number is passed through unchanged, so the caller tracks which page to ask for
     * next.
     */
    public void getDrawList(String id, int page ,String type) {
        addSubscription(apiStores.withdrawList(id, page,type), new ApiCallback<WithDrawModel>() {
            @Override
            public void onSuccess(WithDrawModel model) {
                // A status other than "0" or null data both go to onWithDrawListFailed, so the
                // success callback never sees null.
                if (!model.getStatus().equals("0") || model.getData() == null) {
                    mView.onWithDrawListFailed();
                } else {
                    mView.onWithDrawListSuccess(model.getData());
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
