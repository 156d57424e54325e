/*
 * Extends BaseView with a code request's outcome; only the failure carries a message.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.base.BaseView;

public interface ICodeView extends BaseView {

    void onCodeSuccess();

    void onCodeFailed(String message);
}
