/*
 * Loads one page of messages for the given yhid and mzid through apiStores.msgDes and reports the
 * result to the view.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.MsgListModel;
import com.obnotor.masterblack.ui.view.IMsgDesView;

public class MsgDesPresenter extends BasePresenter<IMsgDesView> {
    public MsgDesPresenter(IMsgDesView view) {
        attachView(view);
    }

    public void getMsgList(String yhid, String mzid, int page){
        addSubscription(apiStores.msgDes(yhid, mzid, page), new ApiCallback<MsgListModel>() {
            @Override
            public void onSuccess(MsgListModel model) {
                // Status "0" with non-null data hands the data part to onMsgListSuccess; every
                // other reply calls onMsgListFailed.
                if(model.getStatus().equals("0") && model.getData() != null){
                    mView.onMsgListSuccess(model.getData());
                }else{
                    mView.onMsgListFailed();
                }
            }

            // onFailure also calls onMsgListFailed, so both the else branch of onSuccess and
            // onFailure end in the same view method.
            @Override
            public void onFailure(String msg) {
                mView.onMsgListFailed();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
