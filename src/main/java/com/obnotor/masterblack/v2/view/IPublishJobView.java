/*
 * Three pairs: publishing, a DrTagModel list and a DoctorOfficeModel list. Publish and tag
 * failures carry a message, while the office failure carries nothing.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.model.DrTagModel;

import java.util.List;

public interface IPublishJobView {
    void onPublishSuccess();
    void onPublishFailed(String msg);

    void onDrTagSuccess(List<DrTagModel.DataBean> mDatas);
    void onDrTagFailed(String msg);

    void onOfficeTagSuccess(List<DoctorOfficeModel.DataBean> bean);
    void onOfficeTagFailed();
}
