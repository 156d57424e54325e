/*
 * Delivers one OrderCountModel.DataBean on success, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.OrderCountModel;

public interface IOrderCountView {
    void onOrderCountSuccess(OrderCountModel.DataBean model);

    void onOrderCountFailed();
}
