/*
 * Update check results carry the whole CanUpdateModel, and a delete success reports a name.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.CanUpdateModel;

public interface IHomeUpdateView {
    void onUpdateSuccess(CanUpdateModel checkInfo);

    void onUpdateFailed();

    void onDeleteSuccess(String name);
}
