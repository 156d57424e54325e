/*
 * Loads one page of the topic square through topicSquare and reports it to an ITopicSqureView. A
 * "0" status with non-null data calls onSqureSuccess, and anything else calls onSqureFailed.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.ui.view.ITopicSqureView;

public class TopicSqurePresenter extends BasePresenter<ITopicSqureView> {

    public TopicSqurePresenter(ITopicSqureView view) {
        attachView(view);
    }

    /**
     * The page number goes to the API unchanged; this presenter keeps no page counter.
     */
    public void getTopSqureData(int page) {
        addSubscription(apiStores.topicSquare(page), new ApiCallback<TopicSqureModel>() {
            @Override
            public void onSuccess(TopicSqureModel model) {
                // Only null counts as failure here, so an empty page still reaches onSqureSuccess.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onSqureSuccess(model.getData());
                } else {
                    mView.onSqureFailed();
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
