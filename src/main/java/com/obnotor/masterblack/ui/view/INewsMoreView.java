/*
 * News list results as NewsMoreModel rows, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.NewsMoreModel;

import java.util.List;

public interface INewsMoreView{
    void onNewsMoreSuccess(List<NewsMoreModel.DataBean> rows);
    void onNewsMoreFailed();
}
