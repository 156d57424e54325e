/*
 * Publishing and uploading: the upload success hands back a list of strings, publish failure
 * carries a message, and upload failure carries nothing.
 */
package com.obnotor.masterblack.v2.view;

import java.util.List;

public interface IPublishExperView {
    void onPublishSuccess();
    void onPublishFailed(String msg);

    void onUploadMoreSuccess(List<String> accessorys);
    void onOsUpLoadImgFailed();
}
