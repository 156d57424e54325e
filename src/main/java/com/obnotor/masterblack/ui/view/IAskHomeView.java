/*
 * Adds office tag results to ITagOfficeNewView, so implementers also handle its home-data
 * callbacks.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.DoctorOfficeModel;

import java.util.List;

public interface IAskHomeView extends ITagOfficeNewView {
    void onOfficeTagSuccess(List<DoctorOfficeModel.DataBean> office);

    void onOfficeTagFailed();
}
