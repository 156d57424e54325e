/*
 * Receives the loaded list of WithDrawModel.DataBean entries, or a failure call that carries no
 * detail.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.WithDrawModel;

import java.util.List;

public interface IWithDrawView {

    void onWithDrawListSuccess(List<WithDrawModel.DataBean> data);

    void onWithDrawListFailed();
}
