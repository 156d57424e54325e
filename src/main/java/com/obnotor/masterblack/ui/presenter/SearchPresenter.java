/*
 * Runs a paged company-name search for a user and returns each page to the attached ISearchView
 * together with a caller-supplied load-more flag.
 */
package com.obnotor.masterblack.ui.presenter;

import android.util.Log;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.SearchResultModel;
import com.obnotor.masterblack.ui.view.ISearchView;

public class SearchPresenter extends BasePresenter<ISearchView> {

    private static final String TAG = "SearchPresenter";

    public SearchPresenter(ISearchView view) {
        attachView(view);
    }

    /**
     * isloadMore is not sent to the server; it is captured and echoed to the view, e.g. a call
     * with page 2 and true reports onSearchSuccess(data, true).
     */
    public void getSearchResult(String companyName , String userId , int page , final boolean isloadMore) {
        addSubscription(apiStores.searchResult(companyName, userId, page), new ApiCallback<SearchResultModel>() {
            @Override
            public void onSuccess(SearchResultModel model) {
                Log.e(TAG, "onSuccess: ");
                // A non-"0" status or null data both report onSearchFailed; the flag is not passed
                // on that path.
                if (model.getStatus().equals("0") && model.getData() != null) {
                    mView.onSearchSuccess(model.getData(), isloadMore);
                } else {
                    mView.onSearchFailed();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure is written to the log with its message; no view method is
                // called here.
                Log.e(TAG, "onFailure: " + msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
