package com.obnotor.masterblack.qb.model;

import java.io.Serializable;

public class AnswerBean implements Serializable {

    private String options;

    public String getOptions() {
        return options;
    }
}
