/*
 * Carries a status, a message and one CagetoryPrice payload as public fields, with no accessors.
 */
package com.obnotor.masterblack.model;

import com.obnotor.masterblack.model.bean.CagetoryPrice;

public class CagetoryPriceModel {
    public String status;
    public String message;
    public CagetoryPrice data;
}
