/*
 * Service rows from ServiceProductModel and an upload outcome with a failure message; the list
 * failure callback is named onGoodsListFailed.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.ServiceProductModel;

import java.util.List;

public interface IServiceManagerView {
    void onServiceListSuccess(List<ServiceProductModel.DataBean> rows);

    void onGoodsListFailed();

    void onUploadServiceSuccess();

    void onUploadServiceFailed(String message);
}
