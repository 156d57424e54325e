/*
 * Book data as UserBookModel.DataBean, the same payload WithDrawActionPresenter sends to its own
 * view.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.UserBookModel;

public interface IShopIncomeView {
    void onBookSuccess(UserBookModel.DataBean model);

    void onBookFailed();
}
