/*
 * Receives shop types as plain strings, or a failure with no message.
 */
package com.obnotor.masterblack.ui.view;

import java.util.List;

public interface ICmView {
    void onShopTypeSuccess(List<String> rows);
    void onShopTypeFailed();
}
