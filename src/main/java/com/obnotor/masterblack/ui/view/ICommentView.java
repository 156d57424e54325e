/*
 * Results for a comment and for a multi-file upload that returns a list of strings.
 */
package com.obnotor.masterblack.ui.view;

import java.util.List;

public interface ICommentView{
    void onCommentSuccess();

    void onCommentFailed();

    void onUploadMoreSuccess(List<String> list);

    void onUpLoadMoreFailed(String message);
}
