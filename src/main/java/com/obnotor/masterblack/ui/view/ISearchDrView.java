/*
 * Extends IDorListView, so implementers receive list rows as well as the combined search data.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.DrSearchAllModel;

public interface ISearchDrView extends IDorListView{
    void onDrSearchAllSuccess(DrSearchAllModel.DataBean data);

    void onDrSearchAllFailed();
}
