/*
 * Receives shop rows from CmShopListModel, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.CmShopListModel;

import java.util.List;

public interface ICmChildView{
    void onCmShopListSuccess(List<CmShopListModel.DataBean> rows);
    void onCmShopListFailed();
}
