/*
 * Service goods results with a message on failure; IUploadServiceView builds on this contract.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.ServiceGoodsModel;

public interface IServiceDesView {
    void onServiceGoodsSuccess(ServiceGoodsModel.DataBean model);

    void onServiceGoodsFailed(String message);
}
