/*
 * Uploads several images at once and submits a consultation review, reporting to an ICommentView.
 * Each method counts status "0" as success, and uploadMore also requires non-null data. Network
 * failures reach the view from neither method. Any chaining of upload then comment is left to the
 * view.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.UploadImgMoreModel;
import com.obnotor.masterblack.model.bean.ServerCommentBean;
import com.obnotor.masterblack.ui.view.ICommentView;

import java.util.List;

import okhttp3.MultipartBody;

public class CommentPresenter extends BasePresenter<ICommentView> {
    public CommentPresenter(ICommentView view) {
        attachView(view);
    }

    //上传图片
    public void uploadMore(List<MultipartBody.Part> file) {
        addSubscription(apiStores.uploadMoreImg(file), new ApiCallback<UploadImgMoreModel>() {
            @Override
            public void onSuccess(UploadImgMoreModel model) {
                if (model.getStatus().equals("0")&& model.getData() != null) {
                    // The returned data goes to the view, which presumably puts it into the
                    // ServerCommentBean later sent by commentServer.
                    mView.onUploadMoreSuccess(model.getData());
                } else {
                    // A bad status or null data forwards the server message; a network error below
                    // reports nothing.
                    mView.onUpLoadMoreFailed(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //问诊评论
    public void commentServer(ServerCommentBean bean) {
        addSubscription(apiStores.commentServer(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // Any status other than "0" calls onCommentFailed, which takes no message.
                if (model.getStatus().equals("0")) {
                    mView.onCommentSuccess();
                } else {
                    mView.onCommentFailed();
                }
            }

            // A network failure during commenting is not forwarded to the view.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
