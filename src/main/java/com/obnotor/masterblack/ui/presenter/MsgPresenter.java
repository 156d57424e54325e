/*
 * Fetches the message home data for one id through apiStores.msgHome and passes it to the view.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.MsgModel;
import com.obnotor.masterblack.ui.view.IMsgView;

public class MsgPresenter extends BasePresenter<IMsgView> {
    public MsgPresenter(IMsgView view) {
        attachView(view);
    }
    public void getMsgList(String id){
        addSubscription(apiStores.msgHome(id), new ApiCallback<MsgModel>() {
            @Override
            public void onSuccess(MsgModel model) {
                // onMsgSuccess is reached only for status "0" with non-null data; any other reply
                // calls onMsgFailed, which carries no server message.
                if(model.getStatus().equals("0") && model.getData() != null){
                    mView.onMsgSuccess(model.getData());
                }else{
                    mView.onMsgFailed();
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
