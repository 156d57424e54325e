/*
 * Receives the results of six separate requests, each as a success/failure pair except the day
 * report, which has only a success callback. Exam-root and report failures carry no detail. The
 * problem, price and isOpen failures each carry a message. Successes deliver a list of
 * QuestionCateModel entries or a single bean, depending on the request.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.DayHomeModel;
import com.obnotor.masterblack.model.QBReportModel;
import com.obnotor.masterblack.model.QuestionCateModel;
import com.obnotor.masterblack.model.bean.CagetoryPrice;
import com.obnotor.masterblack.model.bean.IdentityBean;
import com.obnotor.masterblack.model.bean.ProblemBean;

import java.util.List;

public interface IChapterPraView {
    void onExamRootSuccess(List<QuestionCateModel.DataBean> datas);
    void onExamRootFailed();

    void onDayReportSuccess(DayHomeModel.DataBean dayHome);

    void onReportSuccess(QBReportModel.DataBean dataBean);
    void onReportFailed();

    void GetProblemSuccess(ProblemBean bean);
    void GetProblemError(String msg);

    void GetPriceSuccess(CagetoryPrice bean);
    void GetPriceError(String msg);

    void isOpenSuccess(IdentityBean bean);
    void isOpenError(String msg);

}
