/*
 * Reports a check request's outcome; only the failure carries a message.
 */
package com.obnotor.masterblack.ui.view;

public interface IDocCheckView {
    void onCheckDrSuccess();

    void onCheckDrFailed(String message);
}
