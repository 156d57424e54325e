/*
 * Loads one page of a news list filtered by a key for a user and reports the page to the attached
 * INewsMoreView through onNewsMoreSuccess or onNewsMoreFailed.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.NewsMoreModel;
import com.obnotor.masterblack.ui.view.INewsMoreView;

public class NewsMorePresenter extends BasePresenter<INewsMoreView> {

    public NewsMorePresenter(INewsMoreView view) {
        attachView(view);
    }

    /**
     * page, key and userId are forwarded unchanged to apiStores.newsList; moving from one page to
     * the next is left to the caller.
     */
    public void getNewsMore(int page, String key , String userId) {
        addSubscription(apiStores.newsList(page, key , userId), new ApiCallback<NewsMoreModel>() {
            @Override
            public void onSuccess(NewsMoreModel model) {
                // Only status "0" with non-null data counts as success; every other response goes
                // to onNewsMoreFailed.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onNewsMoreSuccess(model.getData());
                } else {
                    mView.onNewsMoreFailed();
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
