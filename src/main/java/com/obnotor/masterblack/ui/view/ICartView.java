/*
 * Cart results as GroupInfo lists; both success and failure pass an isControl flag along.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.GroupInfo;

import java.util.List;

public interface ICartView {
    void onCartSuccess(List<GroupInfo> data, boolean isControl);

    void onCartFailed(String message, boolean isControl);
}
