package com.obnotor.masterblack.model.bean;

/**
 * Event posted when a recorded video has been submitted, so the recording screens can close.
 */
public class FinishRecordActivity {

    private boolean finish;

    public FinishRecordActivity(boolean finish) {
        this.finish = finish;
    }
}
