/*
 * Home data arrives with an int groupNum; IAskHomeView extends this contract.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.DorHomeModel;

public interface ITagOfficeNewView {

    void onDorHomeDataSuccess(DorHomeModel.DataBean model, int groupNum);

    void onDorHomeDataFailed();
}
