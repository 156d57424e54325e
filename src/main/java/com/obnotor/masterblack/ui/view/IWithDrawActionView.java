/*
 * Results sent to a withdrawal screen: a status string for onWxState, the outcome of saving, and a
 * UserBookModel.DataBean or its failure.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.UserBookModel;

public interface IWithDrawActionView {

    void onWxState(String status);

    void onWithDrawSaveSuccess();

    void onWithDrawSaveFailed(String msg);

    void onBookSuccess(UserBookModel.DataBean data);

    void onBookFailed();
}
