/*
 * Delivers a list of HistoryModel entries on success; failure carries no detail.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.HistoryModel;

import java.util.List;

public interface IHistoryView {
    void onHistorySuccess(List<HistoryModel.DataBean> datas);
    void onHistoryFailed();
}
