/*
 * Extends IOpenShopView and adds multi-file upload results and shop types as strings, so one view
 * handles image, submit, upload and type callbacks.
 */
package com.obnotor.masterblack.ui.view;

import java.util.List;

public interface IOpenServiceView extends IOpenShopView {
    void onUploadMoreSuccess(List<String> file);

    void onUpLoadMoreFailed();

    void onShopTypeSuccess(List<String> rows);

    void onShopTypeFailed();
}
