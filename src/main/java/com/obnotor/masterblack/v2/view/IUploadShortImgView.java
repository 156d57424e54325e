/*
 * Has a single success callback for an upload and no failure counterpart.
 */
package com.obnotor.masterblack.v2.view;

public interface IUploadShortImgView {
    void onUploadSuccess();
}
