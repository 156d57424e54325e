/*
 * College screen callbacks: page data, an appointment message, and a play result whose success is
 * FreeCoursePlayModel.DataBean and whose failure has a message.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.FreeCoursePlayModel;
import com.obnotor.masterblack.model.bean.CollegeBean;

public interface ICollegeView {
    void onCollegeSuccess(CollegeBean.DataBean model);

    void onCollegeFailed();

    void onAppointSuccess(String msg);

    void onPlaySuccess(FreeCoursePlayModel.DataBean url);

    void onPlayFailed(String message);
}
