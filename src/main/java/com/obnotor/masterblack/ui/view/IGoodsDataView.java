/*
 * Goods list data, plus an image upload whose success returns one URL string and whose failure
 * returns a message.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.GoodsListModel;

public interface IGoodsDataView {
    void onGoodsListSuccess(GoodsListModel.DataBean model);

    void onGoodsListFailed();

    void onGoodsUplaodSuccess(String imgUrl);

    void onGoodsUploadFailed(String message);
}
