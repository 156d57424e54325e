/*
 * Issues the four network requests of the daily check-in screen through addSubscription and
 * forwards results to the attached IDayClockView. A reply counts as success only when its status
 * equals "0". The sign list and sign info report nothing on a non-zero status or a failed request,
 * while the report and clock-in requests call a failure callback in both cases, with a message for
 * clock-in. The view is attached in the constructor and reached as mView from every callback.
 */
package com.obnotor.masterblack.v4.hpra;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.DayHomeModel;
import com.obnotor.masterblack.model.QBReportModel;
import com.obnotor.masterblack.model.SignInModel;

import java.util.Map;

public class DayClockPresenter extends BasePresenter<IDayClockView> {

    public DayClockPresenter(IDayClockView view) {
        attachView(view);
    }

    //签到列表
    public void getSignList(int page, String userID, String flag) {
        // page is sent as given; the caller numbers pages from 1.
        addSubscription(apiStores.sighList(page, userID, flag), new ApiCallback<SignInModel>() {
            @Override
            public void onSuccess(SignInModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onSignSucess(model.getData());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    //完成报告
    public void getReport(String userId) {
        addSubscription(apiStores.singlerrank(userId), new ApiCallback<QBReportModel>() {
            @Override
            public void onSuccess(QBReportModel qbReportModel) {
                // A status other than "0" is handled the same as a failed request.
                if (qbReportModel.getStatus().equals("0")) {
                    //请求成功
                    mView.onReportSuccess(qbReportModel.getData());
                } else {
                    mView.onReportFailed();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onReportFailed();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //打卡
    public void saveSign(String userId, String flag) {
        addSubscription(apiStores.saveSignin(userId, flag), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                if (model.getStatus().equals("0")) {
                    //打卡成功
                    mView.onCallSuccess();
                } else {
                    // The server's own message is passed on for display.
                    mView.onCallFailed(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Here the message comes from the failed request itself.
                mView.onCallFailed(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * map carries the request parameters; DayClockInActivity sends only userId.
     */
    public void getSignInfo(Map<String, String> map) {
        addSubscription(apiStores.getDayHome(map), new ApiCallback<DayHomeModel>() {
            @Override
            public void onSuccess(DayHomeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onSignInfoSuccess(model.getData());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
