package com.obnotor.masterblack.model;

/**
 * One video download: its video id, title (also the file name), section name, cover and status
 * (100 waiting, 200 downloading, 300 paused, 400 finished).
 */
public class DownloadInfo {

    private String videoId;
    private String title;
    private String seactionName;
    private String cover;
    private int status;

    public DownloadInfo(String videoId, String title, String seactionName, String cover, int status) {
        this.videoId = videoId;
        this.title = title;
        this.seactionName = seactionName;
        this.cover = cover;
        this.status = status;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getSeactionName() {
        return seactionName;
    }

    public String getCover() {
        return cover;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
