/*
 * Address results: success delivers an AddressModel, and both outcomes carry the isDelect flag.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.AddressModel;

public interface IAddressView {
    void onAddressSuccess(AddressModel model, boolean isDelect);

    void onAddressFailed(boolean isDelect);
}
