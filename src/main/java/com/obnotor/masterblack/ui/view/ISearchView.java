/*
 * Extends BaseView; search results arrive with an isNew flag, and failure carries no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.base.BaseView;
import com.obnotor.masterblack.model.SearchResultModel;

public interface ISearchView extends BaseView{
    void onSearchSuccess(SearchResultModel.DataBean model, boolean isNew);

    void onSearchFailed();
}
