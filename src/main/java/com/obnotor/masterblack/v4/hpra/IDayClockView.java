/*
 * Callbacks through which DayClockPresenter hands request results to the check-in screen; only the
 * report and clock-in requests have failure callbacks.
 */
package com.obnotor.masterblack.v4.hpra;

import com.obnotor.masterblack.model.DayHomeModel;
import com.obnotor.masterblack.model.QBReportModel;
import com.obnotor.masterblack.model.SignInModel;

import java.util.List;

public interface IDayClockView{

    void onSignSucess(List<SignInModel.DataBean> dataBeans);

    void onReportSuccess(QBReportModel.DataBean dataBean);

    void onReportFailed();

    void onCallSuccess();

    void onCallFailed(String message);

    void onSignInfoSuccess(DayHomeModel.DataBean dataBean);

}
