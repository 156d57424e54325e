package com.obnotor.masterblack.widget.address.widget;

import com.obnotor.masterblack.model.CityModel;
import com.obnotor.masterblack.model.DistrictModel;
import com.obnotor.masterblack.model.ProvinceModel;

/**
 * Told the province, city and district once the user has picked all three.
 */
public interface OnAddressSelectedListener {

    void onAddressSelected(ProvinceModel.DataBean province, CityModel.DataBean city, DistrictModel.DataBean district);
}
