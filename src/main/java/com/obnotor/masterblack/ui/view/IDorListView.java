/*
 * List results as DorListModel rows; ISearchDrView builds on this contract.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.DorListModel;

import java.util.List;

public interface IDorListView {
    void onDorListSuccess(List<DorListModel.DataBean> rows);

    void onDorListFailed();
}
