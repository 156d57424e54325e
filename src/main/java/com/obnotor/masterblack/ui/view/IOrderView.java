/*
 * Order rows from OrderModel, plus a separate onRevice outcome pair whose failure carries a
 * message.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.OrderModel;

import java.util.List;

public interface IOrderView {

    void onOrderSuccess(List<OrderModel.DataBean> rows);

    void onOrderFailed();

    void onReviceSuccess();

    void onReviceFailed(String message);
}
