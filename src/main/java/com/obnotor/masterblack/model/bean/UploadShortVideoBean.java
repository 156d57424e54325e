package com.obnotor.masterblack.model.bean;

/**
 * EventBus event reporting whether a short video upload succeeded, with its video id.
 */
public class UploadShortVideoBean {

    private boolean isupload;
    private String videoId;

    public UploadShortVideoBean(boolean isupload, String videoId) {
        this.isupload = isupload;
        this.videoId = videoId;
    }

    public boolean isIsupload() {
        return isupload;
    }

    public String getVideoId() {
        return videoId;
    }
}
