package com.obnotor.masterblack.v2.player.downloadutil;

import android.os.Handler;
import android.os.Looper;

import com.obnotor.masterblack.model.DownloadInfo;
import com.obnotor.masterblack.utils.DataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download queue: one video downloads at a time, the others wait (100), run (200), are
 * paused (300) or are finished (400). DataSet keeps the records; observers hear of every change.
 * The lists are changed on the main thread only.
 */
public class DownloadController {

    public static final List<DownloaderWrapper> downloadingList = new ArrayList<>();
    public static final List<DownloaderWrapper> downloadedList = new ArrayList<>();

    private static final List<Observer> observers = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean loaded;

    public interface Observer {
        void update();
    }

    /**
     * Loads DataSet's records the first time (DataSet.init must have run) and starts the next
     * waiting download. The vcode is not needed by the API server's downloads.
     */
    public static void init(String vcode) {
        if (!loaded) {
            loaded = true;
            for (DownloadInfo info : DataSet.getDownloadInfos()) {
                if (info.getStatus() == DownloaderWrapper.FINISH) {
                    downloadedList.add(new DownloaderWrapper(info));
                } else {
                    // A download cut off when the app ended waits to run again.
                    if (info.getStatus() == DownloaderWrapper.DOWNLOAD) {
                        info.setStatus(DownloaderWrapper.WAIT);
                    }
                    downloadingList.add(new DownloaderWrapper(info));
                }
            }
        }
        startNext();
    }

    /**
     * Queues a video download (called by PlayerUtil): title is the file name under CCDownload,
     * seactionName the name the download list shows, cover the image URL.
     */
    public static void insertDownloadInfo(String videoId, String title, String seactionName, String cover) {
        init(null);
        DownloadInfo info = new DownloadInfo(videoId, title, seactionName, cover, DownloaderWrapper.WAIT);
        DataSet.addDownloadInfo(info);
        DataSet.saveDownloadData();
        downloadingList.add(new DownloaderWrapper(info));
        startNext();
        notifyObservers();
    }

    public static void attach(Observer observer) {
        observers.add(observer);
    }

    public static void detach(Observer observer) {
        observers.remove(observer);
    }

    /** A click on a download: running pauses, paused waits to run again, waiting pauses. */
    public static void parseItemClick(DownloaderWrapper wrapper) {
        switch (wrapper.getStatus()) {
            case DownloaderWrapper.DOWNLOAD:
            case DownloaderWrapper.WAIT:
                wrapper.pause();
                break;
            case DownloaderWrapper.PAUSE:
                wrapper.getDownloadInfo().setStatus(DownloaderWrapper.WAIT);
                break;
        }
        startNext();
        notifyObservers();
    }

    /** Drops an unfinished download and its record (the caller deletes the file). */
    public static void deleteDownloadingInfo(DownloaderWrapper wrapper) {
        wrapper.pause();
        downloadingList.remove(wrapper);
        DataSet.removeDownloadInfo(wrapper.getDownloadInfo().getVideoId());
        DataSet.saveDownloadData();
        startNext();
    }

    /** Drops a finished download's record (the caller deletes the file). */
    public static void deleteDownloadedInfo(DownloaderWrapper wrapper) {
        downloadedList.remove(wrapper);
        DataSet.removeDownloadInfo(wrapper.getDownloadInfo().getVideoId());
        DataSet.saveDownloadData();
    }

    /** Whether downloads go on once the app's screens are closed; false pauses them all. */
    public static void setBackDownload(boolean backDownload) {
        if (!backDownload) {
            for (DownloaderWrapper wrapper : downloadingList) {
                if (wrapper.getStatus() == DownloaderWrapper.DOWNLOAD || wrapper.getStatus() == DownloaderWrapper.WAIT) {
                    wrapper.pause();
                }
            }
            DataSet.saveDownloadData();
        }
    }

    static void notifyObservers() {
        for (Observer observer : observers) {
            observer.update();
        }
    }

    /** From the worker thread: the file is complete. */
    static void onFinished(DownloaderWrapper wrapper) {
        mainHandler.post(() -> {
            wrapper.getDownloadInfo().setStatus(DownloaderWrapper.FINISH);
            downloadingList.remove(wrapper);
            downloadedList.add(wrapper);
            DataSet.saveDownloadData();
            startNext();
            notifyObservers();
        });
    }

    /** From the worker thread: the download failed; it is paused so a click retries it. */
    static void onFailed(DownloaderWrapper wrapper) {
        mainHandler.post(() -> {
            wrapper.pause();
            startNext();
            notifyObservers();
        });
    }

    private static void startNext() {
        for (DownloaderWrapper wrapper : downloadingList) {
            if (wrapper.getStatus() == DownloaderWrapper.DOWNLOAD) {
                return;
            }
        }
        for (DownloaderWrapper wrapper : downloadingList) {
            if (wrapper.getStatus() == DownloaderWrapper.WAIT) {
                wrapper.start();
                return;
            }
        }
    }
}
