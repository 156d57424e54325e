/*
 * Extends ICodeView and adds the onUpdatePw outcome pair, whose failure carries a message.
 */
package com.obnotor.masterblack.ui.view;

public interface IUpdateView extends ICodeView {
    void onUpdatePwSuccess();

    void onUpdatePwFailed(String message);
}
