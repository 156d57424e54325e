/*
 * Shares the order callback pair with IOrderView by name and type without extending it, and adds
 * an apply-state outcome with a failure message.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.OrderModel;

import java.util.List;

public interface IServiceOrderView {
    void onOrderSuccess(List<OrderModel.DataBean> rows);

    void onOrderFailed();

    void onApplyStateSuccess();

    void onApplyStateFailed(String message);
}
