/*
 * Wraps one int position, set once in the constructor and read through getPosition.
 */
package com.obnotor.masterblack.model.bean;

public class AnswerCardOptionBean {

    private int position;

    public AnswerCardOptionBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
