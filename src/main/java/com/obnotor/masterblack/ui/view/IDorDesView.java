/*
 * Delivers one DorDesModel.DataBean on success, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.DorDesModel;

public interface IDorDesView {
    void onDorDesSuccess(DorDesModel.DataBean model);

    void onDorDesFailed();
}
