/*
 * Loads the data behind a practice screen: question category data from examRoot, a report for one
 * exam id, a daily report, a user's problem list, an IsOpen result and a subject price. Each
 * public method issues one request through the inherited addSubscription and routes the reply to a
 * matching pair of success and error methods on the attached view, with status "0" as success.
 * getReport and getDayReport share onReportFailed for errors, so the view sees the same failure
 * call from either. The last three methods read public status, data and message fields rather than
 * getters, and pass the failure or server message to the error call.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CagetoryPriceModel;
import com.obnotor.masterblack.model.DayHomeModel;
import com.obnotor.masterblack.model.IdentityModel;
import com.obnotor.masterblack.model.ProblemModel;
import com.obnotor.masterblack.model.QBReportModel;
import com.obnotor.masterblack.model.QuestionCateModel;
import com.obnotor.masterblack.v2.view.IChapterPraView;

import java.util.Map;

public class ChapterPracticePresenter extends BasePresenter<IChapterPraView> {
    public ChapterPracticePresenter(IChapterPraView view) {
        attachView(view);
    }

    /**
     * The params map goes whole to examRoot, with keys chosen by the caller. A status of "0" with
     * null data is handled the same as a failed status.
     */
    public void getChapterData(Map<String, String> params) {
        addSubscription(apiStores.examRoot(params), new ApiCallback<QuestionCateModel>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(QuestionCateModel model) {
                if (model.getStatus().equals("0")) {
                    if (model.getData() != null) {
                        mView.onExamRootSuccess(model.getData());
                    } else {
                        mView.onExamRootFailed();
                    }
                } else {
                    mView.onExamRootFailed();
                }
            }
        });
    }

    /**
     * Unlike getChapterData, data is not checked for null here, so onReportSuccess receives
     * whatever data the model holds when status is "0".
     */
    public void getReport(String examId) {
        addSubscription(apiStores.singlerrank(examId), new ApiCallback<QBReportModel>() {
            @Override
            public void onFailure(String msg) {
                mView.onReportFailed();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(QBReportModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onReportSuccess(model.getData());
                } else {
                    mView.onReportFailed();
                }
            }
        });
    }

    /**
     * Success goes to onDayReportSuccess, but both error paths use onReportFailed, the same call
     * getReport makes.
     */
    public void getDayReport(Map<String, String> params) {
        addSubscription(apiStores.getDayHome(params), new ApiCallback<DayHomeModel>() {
            @Override
            public void onFailure(String msg) {
                mView.onReportFailed();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(DayHomeModel model) {
                if (model.getStatus().equals("0")) {
                    mView.onDayReportSuccess(model.getData());
                } else {
                    mView.onReportFailed();
                }
            }
        });
    }


    /**
     * A request failure and a non-"0" status both reach GetProblemError, the first with the
     * callback's message and the second with the server's message field.
     */
    public void GetProblem(String userId, String type) {
        addSubscription(apiStores.GetProblem(userId, type), new ApiCallback<ProblemModel>() {
            @Override
            public void onFailure(String msg) {
                mView.GetProblemError(msg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ProblemModel model) {
                if (model.status.equals("0")) {
                    mView.GetProblemSuccess(model.data);
                }else{
                    mView.GetProblemError(model.message);
                }
            }
        });
    }
    /**
     * Routing matches GetProblem: data goes to isOpenSuccess on status "0", otherwise the failure
     * or server message goes to isOpenError.
     */
    public void GetIsOpen(String userId) {
        addSubscription(apiStores.IsOpen(userId), new ApiCallback<IdentityModel>() {
            @Override
            public void onFailure(String msg) {
                mView.isOpenError(msg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IdentityModel model) {
                if (model.status.equals("0")) {
                    mView.isOpenSuccess(model.data);
                }else{
                    mView.isOpenError(model.message);
                }
            }
        });
    }

    /**
     * Prices are fetched per subject id, and errors of either kind reach GetPriceError with a
     * message, as in GetProblem.
     */
    public void GetPrice(String subjectId) {
        addSubscription(apiStores.GetCagetoryPrice(subjectId), new ApiCallback<CagetoryPriceModel>() {
            @Override
            public void onFailure(String msg) {
                mView.GetPriceError(msg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(CagetoryPriceModel model) {
                if (model.status.equals("0")) {
                    mView.GetPriceSuccess(model.data);
                }else{
                    mView.GetPriceError(model.message);
                }
            }
        });
    }
}
