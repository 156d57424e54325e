/*
 * A single upload returns the file string with an int code; a multi-file upload returns a list.
 */
package com.obnotor.masterblack.ui.view;

import java.util.List;

public interface IUploadImgView {
    void onOsUpLoadImgSuccess(String file, int code);

    void onOsUpLoadImgFailed();

    void onUploadMoreSuccess(List<String> file);
}
