package com.obnotor.masterblack.qb.model;

import java.io.Serializable;

/**
 * One option of a question: its label (options, e.g. "A"), its text (answers) and an optional
 * picture.
 */
public class AnswerBean implements Serializable {

    private String options;
    private String answers;
    private String titleimg;

    public String getOptions() {
        return options;
    }

    public String getAnswers() {
        return answers;
    }

    public String getTitleimg() {
        return titleimg;
    }
}
