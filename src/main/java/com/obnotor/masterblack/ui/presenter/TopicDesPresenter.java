/*
 * Fetches one news item's details for a given user through newsDes and reports them to an
 * ITopicDesView. The callback sends the data to onNewsDesSuccess only when the status is "0" and
 * the data is non-null.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.NewDesModel;
import com.obnotor.masterblack.ui.view.ITopicDesView;

public class TopicDesPresenter extends BasePresenter<ITopicDesView> {

    public TopicDesPresenter(ITopicDesView view) {
        attachView(view);
    }

    public void getTopicDes(String newId,String userId){
        // newId comes first and userId second, the same order the method receives them in.
        addSubscription(apiStores.newsDes(newId,userId), new ApiCallback<NewDesModel>() {
            @Override
            public void onSuccess(NewDesModel model) {
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onNewsDesSuccess(model.getData());
                } else {
                    mView.onNewsDesFailed();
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
