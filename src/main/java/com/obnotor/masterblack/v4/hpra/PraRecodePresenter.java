/*
 * Wraps four apiStores requests for an IPraRecodeView, and each result goes to exactly one view
 * callback. The three loaders call back only when status is "0" and drop both failures and other
 * statuses without a word, so the view keeps whatever it showed before. Only deleteQuestion
 * reports errors.
 */
package com.obnotor.masterblack.v4.hpra;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CategoryListModel;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.CollectCategoryListModel;
import com.obnotor.masterblack.qb.model.VExamModel;

import java.util.Map;

/**
 * Requests of the wrong-question book, the practice record and the collected questions. Lists
 * reach the view only with status "0"; a delete reports success or error either way.
 */
public class PraRecodePresenter extends BasePresenter<IPraRecodeView> {

    public PraRecodePresenter(IPraRecodeView view) {
        // Attaching in the constructor sets mView before any request can answer into it.
        attachView(view);
    }

    /**
     * map: userId, courseTypeSubclassName, types (0 wrong questions, 1 questions done).
     */
    public void getCategory(Map<String, String> map) {
        addSubscription(apiStores.getCategory(map), new ApiCallback<CategoryListModel>() {
            @Override
            public void onSuccess(CategoryListModel model) {
                // A failed or rejected request leaves the view untouched, since the list requests
                // have no error callback.
                if (model.getStatus().equals("0")) {
                    mView.onCateListSuccess(model.getData());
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

    /**
     * map: userId, courseTypeSubclassName.
     */
    public void getCollectCategory(Map<String, String> map) {
        addSubscription(apiStores.getCollectCategory(map), new ApiCallback<CollectCategoryListModel>() {
            @Override
            public void onSuccess(CollectCategoryListModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onCollectCateSuccess(model.getData());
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

    //错题本 / 练习记录的题目
    public void getWrongData(String userId, String courseTypeSubclassName, String types) {
        addSubscription(apiStores.WrongQuestion(userId, courseTypeSubclassName, types), new ApiCallback<VExamModel>() {
            @Override
            public void onSuccess(VExamModel model) {
                if (model.getStatus().equals("0")) {
                    // The questions reach the view as an ArrayList; as with the chapter lists,
                    // nothing is reported when the request fails.
                    mView.onWrongData(model.getData());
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

    //删除错题: id is the question's recordId
    public void deleteQuestion(String id, String types) {
        addSubscription(apiStores.DeleteQuestion(id, types), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // Only status "0" counts as deleted. onDeleteError covers both a rejected request
                // and a network failure, so the view cannot tell the two apart.
                if (model.getStatus().equals("0")) {
                    mView.onDeleteSuccess();
                } else {
                    mView.onDeleteError();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onDeleteError();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
