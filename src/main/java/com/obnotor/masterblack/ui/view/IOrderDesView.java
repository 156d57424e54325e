package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.OrderDesModel;

/**
 * Order details as one DataBean; failure has no message.
 */
public interface IOrderDesView {
    void onOrderDesSuccess(OrderDesModel.DataBean model);

    void onOrderDesFailed();
}
