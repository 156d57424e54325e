/*
 * Drives a news detail screen: getNewDes loads one article for a user and hands the payload or a
 * failure to the attached INewsDesView, while addCollect and removeCollect send collection changes
 * to the server. Each request is registered through addSubscription with its own ApiCallback; only
 * getNewDes calls back into the view.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.NewDesModel;
import com.obnotor.masterblack.model.bean.CollectBean;
import com.obnotor.masterblack.ui.view.INewsDesView;

public class NewsDesPresenter extends BasePresenter<INewsDesView> {

    public NewsDesPresenter(INewsDesView view) {
        attachView(view);
    }

    public void getNewDes(String newsId , String userId) {
        addSubscription(apiStores.newsDes(newsId , userId), new ApiCallback<NewDesModel>() {
            @Override
            public void onSuccess(NewDesModel model) {
                // A "0" status with non-null data is the only path to onNewsDesSuccess; a non-"0"
                // status or a null body both route to onNewsDesFailed.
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

    /**
     * Sends the CollectBean as given to apiStores.addCollect; the result is not passed to the
     * view.
     */
    public void addCollect(CollectBean bean) {
        addSubscription(apiStores.addCollect(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {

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
     * Removal is keyed by three strings passed unchanged, in the order id, userId, productId, to
     * apiStores.removeCollect.
     */
    public void removeCollect(String id , String userId , String productId) {
        addSubscription(apiStores.removeCollect(id, userId, productId), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {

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
