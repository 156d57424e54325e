/*
 * Delivers one PayModel.DataBean on success, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.PayModel;

public interface IPayView{
    void onPayActionSuccess(PayModel.DataBean model);

    void onPayActionFailed();
}
