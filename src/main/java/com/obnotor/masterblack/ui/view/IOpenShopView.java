/*
 * A single image upload returns the file string with an int code; shop submit failures carry a
 * message.
 */
package com.obnotor.masterblack.ui.view;

public interface IOpenShopView
{
    void onOsUpLoadImgSuccess(String file, int code);

    void onOsUpLoadImgFailed();

    void onShopSubmitSuccess();

    void onShopSubmitFailed(String message);
}
