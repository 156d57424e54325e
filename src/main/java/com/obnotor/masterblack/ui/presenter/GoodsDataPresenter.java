/*
 * Lists goods from a caller-built query map and sends goods updates for a view that manages them.
 * getGoodsList passes the map to apiStores.getGoods, and deleteDrug sends an UploadGoodsBean
 * through apiStores.updateShopGoods. Each callback checks for reply status "0", and for non-null
 * data on the list, before calling the view's success or failure method.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.GoodsListModel;
import com.obnotor.masterblack.model.bean.UploadGoodsBean;
import com.obnotor.masterblack.ui.view.IGoodsDataView;

import java.util.Map;

public class GoodsDataPresenter extends BasePresenter<IGoodsDataView> {
    public GoodsDataPresenter(IGoodsDataView view) {
        attachView(view);
    }

    public void getGoodsList(Map<String, String> map){
        addSubscription(apiStores.getGoods(map), new ApiCallback<GoodsListModel>() {
            @Override
            public void onSuccess(GoodsListModel model) {
                if(model.getStatus().equals("0") && model.getData()!=null){
                    mView.onGoodsListSuccess(model.getData());
                }else{
                    mView.onGoodsListFailed();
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
     * The request is the updateShopGoods call. The final type string is captured and echoed to
     * onGoodsUplaodSuccess, so the view gets back the type it passed in. Only the status is
     * checked, and failures carry the server message.
     */
    public void deleteDrug(UploadGoodsBean bean, final String type){
        addSubscription(apiStores.updateShopGoods(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if(model.getStatus().equals("0")){
                    mView.onGoodsUplaodSuccess(type);
                }else{
                    mView.onGoodsUploadFailed(model.getMessage());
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
