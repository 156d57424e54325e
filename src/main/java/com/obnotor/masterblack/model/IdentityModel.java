/*
 * Carries a status, a message and one IdentityBean payload as public fields, with no accessors.
 */
package com.obnotor.masterblack.model;

import com.obnotor.masterblack.model.bean.IdentityBean;

public class IdentityModel {
    public String status;
    public String message;
    public IdentityBean data;
}
