/*
 * Backs a goods-detail view. getGoodsDes loads the details for an id and user, addCart sends an
 * AddCarrtBean, and addCollect and removeCollect submit collect requests through addSubscription.
 * Details are reported only on status "0" with non-null data. A cart success needs status "0"
 * alone. Any other reply from these two sends the server message to the view's failure method.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.GoodsDesModel;
import com.obnotor.masterblack.model.bean.AddCarrtBean;
import com.obnotor.masterblack.model.bean.CollectBean;
import com.obnotor.masterblack.ui.view.IGoodsDesView;

public class GoodsDetailPresenter extends BasePresenter<IGoodsDesView> {
    public GoodsDetailPresenter(IGoodsDesView view) {
        attachView(view);
    }

    public void getGoodsDes(String id, String userId){
        addSubscription(apiStores.getGoodsDes(id, userId), new ApiCallback<GoodsDesModel>() {
            @Override
            public void onSuccess(GoodsDesModel model) {
                // A success here also needs non-null data, since onGoodsDesSuccess receives the
                // data part; status "0" with null data goes to onGoodsDesFailed along with the
                // server message.
                if(model.getStatus().equals("0") && model.getData() != null){
                    mView.onGoodsDesSuccess(model.getData());
                }else{
                    mView.onGoodsDesFailed(model.getMessage());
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

    public void addCart(AddCarrtBean bean){
        addSubscription(apiStores.addCart(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // Only the status is checked, as the reply's data part is not read; any status
                // other than "0" shows the server message through onAddCartFailed.
                if(model.getStatus().equals("0")){
                    mView.onAddCartSuccess();
                }else{
                    mView.onAddCartFailed(model.getMessage());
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

    public void addCollect(CollectBean bean){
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
     * id, userId and productId are passed to removeCollect in this order.
     */
    public void removeCollect(String id, String userId, String productId){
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
