package com.obnotor.masterblack.model.bean;

/**
 * EventBus bean: whether the video list should reload.
 */
public class RefreshBean {

    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }
}
