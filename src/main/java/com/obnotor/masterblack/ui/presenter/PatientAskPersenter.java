/*
 * Submits a patient's question, wrapped in a PatientQuesBean, through apiStores.patientAskDr and
 * tells the attached IPatientAskView whether the server accepted it.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.bean.PatientQuesBean;
import com.obnotor.masterblack.ui.view.IPatientAskView;

public class PatientAskPersenter extends BasePresenter<IPatientAskView> {

    public PatientAskPersenter(IPatientAskView view) {
        attachView(view);
    }

    public void patientAsk(PatientQuesBean bean) {
        addSubscription(apiStores.patientAskDr(bean), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                // Acceptance is judged by status "0" alone; otherwise the server message is passed
                // to onPatientAskFailed.
                if (model.getStatus().equals("0")) {
                    mView.onPatientAskSuccess();
                } else {
                    mView.onPatientAskFailed(model.getMessage());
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
