/*
 * Carries a status, a message and one ProblemBean payload as public fields, with no accessors.
 */
package com.obnotor.masterblack.model;

import com.obnotor.masterblack.model.bean.ProblemBean;

public class ProblemModel {
    public String status;
    public String message;
    public ProblemBean data;
}
