/*
 * Carries a pause flag fixed at construction and read through isPause.
 */
package com.obnotor.masterblack.model.bean;

public class PlayerPauseBean {

    private boolean pause;

    public PlayerPauseBean(boolean pause) {
        this.pause = pause;
    }

    public boolean isPause() {
        return pause;
    }
}
