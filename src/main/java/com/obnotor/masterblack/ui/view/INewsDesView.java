/*
 * Delivers one NewDesModel.DataBean, the same payload ITopicDesView receives.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.NewDesModel;

public interface INewsDesView {
    void onNewsDesSuccess(NewDesModel.DataBean model);
    void onNewsDesFailed();
}
