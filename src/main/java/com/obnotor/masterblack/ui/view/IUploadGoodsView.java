/*
 * Callbacks for a multi-file upload success, an image failure, saving goods and loading goods
 * details; the save and detail failures carry messages.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.GoodsDesModel;

import java.util.List;

public interface IUploadGoodsView {
    void onOsUpLoadImgFailed();

    void onUploadMoreSuccess(List<String> file);

    void onSaveGoodsSuccess();

    void onSaveGoodsFailed(String message);

    void onGoodsDesSuccess(GoodsDesModel.DataBean model);

    void onGoodsDesFailed(String message);
}
