package com.obnotor.masterblack.model;

import com.bokecc.sdk.mobile.upload.VideoInfo;

/**
 * One video upload task: its id, video info, status, progress and progress text.
 */
public class UploadInfo {

    private String uploadId;
    private VideoInfo videoInfo;
    private int status;
    private int progress;
    private String progressText;

    public UploadInfo(String uploadId, VideoInfo videoInfo, int status, int progress, String progressText) {
        this.uploadId = uploadId;
        this.videoInfo = videoInfo;
        this.status = status;
        this.progress = progress;
        this.progressText = progressText;
    }
}
