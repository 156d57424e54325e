/*
 * Drives a consultation detail screen for an IAskDesView with five requests: load details from a
 * map of parameters, send a follow-up reply, load doctor title tags, evaluate the doctor, and
 * close the consultation. Each request goes through addSubscription, and status "0" counts as
 * success. reply is the only method whose onFailure reaches the view. The other handlers leave
 * network errors unreported, and commentdr reports nothing at all.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.AnswerDesModel;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.DrTagModel;
import com.obnotor.masterblack.model.bean.CloseWzBean;
import com.obnotor.masterblack.model.bean.EvaluateDrBean;
import com.obnotor.masterblack.model.bean.ReplyContentBean;
import com.obnotor.masterblack.ui.view.IAskDesView;

import java.util.Map;

public class AskDesPresenter extends BasePresenter<IAskDesView> {
    public AskDesPresenter(IAskDesView view) {
        attachView(view);
    }

    /**
     * The map is passed unchanged to apiStores.ansDes, so the caller supplies every parameter the
     * request needs.
     */
    public void getAskDes(Map<String, String> map) {
        addSubscription(apiStores.ansDes(map), new ApiCallback<AnswerDesModel>() {
            @Override
            public void onSuccess(AnswerDesModel model) {
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onAskDesSuccess(model.getData());
                } else {
                    // The failed callback takes no message, so the view cannot show the server's
                    // reason.
                    mView.onAskDesailed();
                }
            }

            // A network error is not forwarded, so the view gets neither onAskDesSuccess nor
            // onAskDesailed.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //追问回复
    public void reply(ReplyContentBean bean) {
        addSubscription(apiStores.replyContent(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // Only status "0" counts as a sent reply. Otherwise the server's message goes to
                // onReplayFailed, as a network error's does.
                if (model.getStatus().equals("0")) {
                    mView.onReplySuccess();
                } else {
                    mView.onReplayFailed(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onReplayFailed(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    // 获取回复职称
    public void getZc(final String name, final String doctorId) {
        // name and doctorId are not sent with the request. They are captured and handed back with
        // the tag data in onDrTagSuccess.
        addSubscription(apiStores.drTag(),  new ApiCallback<DrTagModel>() {
            @Override
            public void onSuccess(DrTagModel model) {
                // Both a non-"0" status and null data go to onDrTagFailed with the server message.
                if (model.getStatus().equals("0")&&model.getData()!=null) {
                    mView.onDrTagSuccess(name, doctorId, model.getData());
                } else {
                    mView.onDrTagFailed(model.getMessage());
                }
            }

            // Network errors are not reported, so the view may wait for a tag callback that never
            // arrives.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 评价医生
    public void commentdr(EvaluateDrBean bean){
        // Raw ApiCallback with empty handlers: the evaluation result, success or failure, never
        // reaches the view.
        addSubscription(apiStores.evaluateDr(bean), new ApiCallback() {
            @Override
            public void onSuccess(Object model) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 关闭问诊
    public void close(CloseWzBean bean){
        addSubscription(apiStores.closeWz(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // A status other than "0" calls onCloseFailed with the server's message.
                if (model.getStatus().equals("0")){
                    mView.onCloseSuccess();
                }else{
                    mView.onCloseFailed(model.getMessage());
                }
            }

            // A network failure on closing is not forwarded to the view.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
