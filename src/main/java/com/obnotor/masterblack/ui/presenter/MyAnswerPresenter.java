/*
 * Loads answer content from apiStores.drPatientAnswer using a caller-built query map and reports
 * it to the view.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.AnswerModel;
import com.obnotor.masterblack.ui.view.IAnswerView;

import java.util.Map;

public class MyAnswerPresenter extends BasePresenter<IAnswerView> {
    public MyAnswerPresenter(IAnswerView view) {
        attachView(view);
    }

    public void getData(Map<String, String> map){
        addSubscription(apiStores.drPatientAnswer(map), new ApiCallback<AnswerModel>() {
            @Override
            public void onSuccess(AnswerModel model) {
                // Status "0" plus non-null data calls onAnswerContentSuccess with the data part;
                // every other reply calls onAnswerContentFailed with no message, so the server
                // text is not passed on.
                if(model.getStatus().equals("0") && model.getData() != null){
                    mView.onAnswerContentSuccess(model.getData());
                }else{
                    mView.onAnswerContentFailed();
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
