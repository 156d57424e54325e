/*
 * Office tag results and tag-row results. Tag rows come with an int board, whereas IAskDesView's
 * tag success takes two strings in its place.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.model.DrTagModel;

import java.util.List;

public interface IOfficeTagView {
    void onOfficeTagSuccess(List<DoctorOfficeModel.DataBean> office);

    void onOfficeTagFailed();


    void onDrTagSuccess(int board, List<DrTagModel.DataBean> rows);

    void onDrTagFailed(String msg);
}
