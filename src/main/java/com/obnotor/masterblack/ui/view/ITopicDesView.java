/*
 * The same callback pair and payload as INewsDesView, declared separately.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.NewDesModel;

public interface ITopicDesView {
    void onNewsDesSuccess(NewDesModel.DataBean model);

    void onNewsDesFailed();
}
