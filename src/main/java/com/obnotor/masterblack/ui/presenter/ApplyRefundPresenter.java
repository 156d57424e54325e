/*
 * Fetches the goods of an order for a refund screen and submits the refund request, reporting to
 * an IApplyRefundView. Each method treats status "0" as success and forwards either the server's
 * message or the network error text to its failed callback. getGoodsDes also treats a null data
 * object as failure. The two requests are independent; this class does not chain them.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.GoodsDesModel;
import com.obnotor.masterblack.model.bean.ApplyRefundBean;
import com.obnotor.masterblack.ui.view.IApplyRefundView;

public class ApplyRefundPresenter extends BasePresenter<IApplyRefundView> {
    public ApplyRefundPresenter(IApplyRefundView view) {
        attachView(view);
    }

    // 获取退款商品信息
    public void getGoodsDes(String orderId, String token) {
        addSubscription(apiStores.getGoodsDes(orderId, token), new ApiCallback<GoodsDesModel>() {
            @Override
            public void onSuccess(GoodsDesModel model) {
                // Both a non-"0" status and null data go to onGoodsDesFailed with the model's
                // message.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onGoodsDesSuccess(model.getData());
                } else {
                    mView.onGoodsDesFailed(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onGoodsDesFailed(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //申请退款
    public void applyRefund(ApplyRefundBean bean) {
        // The refund bean is sent as is; this class does not check it before the request.
        addSubscription(apiStores.applyRefund(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onRefundSuccess();
                } else {
                    mView.onRefundFailed(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A network failure reaches the view through the same onRefundFailed callback as a
                // server rejection.
                mView.onRefundFailed(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
