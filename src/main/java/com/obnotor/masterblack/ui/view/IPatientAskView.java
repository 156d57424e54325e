/*
 * Reports a request's outcome; only the failure carries a message.
 */
package com.obnotor.masterblack.ui.view;

public interface IPatientAskView{
    void onPatientAskSuccess();

    void onPatientAskFailed(String message);
}
