/*
 * Reports a bind outcome: success has no data, and failure carries a message.
 */
package com.obnotor.masterblack.v2.view;

public interface IWXView {
    void onBindSuccess();
    void onBindFailed(String msg);
}
