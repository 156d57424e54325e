/*
 * Extends IServiceDesView, so service goods results arrive as well. Adds multi-file and single
 * upload results, shop types as strings, and a service upload outcome with a failure message.
 */
package com.obnotor.masterblack.ui.view;

import java.util.List;

public interface IUploadServiceView extends IServiceDesView {
    void onUploadMoreSuccess(List<String> file);

    void onUpLoadMoreFailed();

    void onShopTypeSuccess(List<String> rows);

    void onShopTypeFailed();

    void onUpLoadSuccess(String url);

    void onUpLoadFailed();

    void onUploadServiceSuccess();

    void onUploadServiceFailed(String message);
}
