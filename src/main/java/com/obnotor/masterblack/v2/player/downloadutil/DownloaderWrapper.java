/*
 * Runs one download on its own thread. start marks the record as running and launches a worker;
 * pause clears the worker reference. The worker checks that reference before each read and again
 * inside the locked write, so once paused or replaced it writes nothing more. Progress, total and
 * speed are set by the worker and read through the text getters. The end of a transfer is handed
 * to DownloadController, which updates the queue on the main thread.
 */
package com.obnotor.masterblack.v2.player.downloadutil;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import com.obnotor.masterblack.model.DownloadInfo;
import com.obnotor.masterblack.mplayer.NiceVideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: its DownloadInfo and the worker thread that fetches the video from the API
 * server into CCDownload/<title>.mp4 on external storage, resuming a partial file where the
 * server allows it.
 */
public class DownloaderWrapper {

    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final DownloadInfo downloadInfo;
    private volatile Thread worker;
    private volatile long downloaded;
    private volatile long total = -1;
    private volatile long speed;

    DownloaderWrapper(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        // A finished record has no running transfer, so its size is taken from the file on disk,
        // and the progress reads, for example, 10 MB / 10 MB.
        if (downloadInfo.getStatus() == FINISH) {
            downloaded = total = getFile().length();
        }
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public int getStatus() {
        return downloadInfo.getStatus();
    }

    /** "2.5 MB / 10 MB", or only the part done while the size is not known. */
    public String getDownloadProgressText(Context context) {
        String done = Formatter.formatFileSize(context, downloaded);
        return total < 0 ? done : done + " / " + Formatter.formatFileSize(context, total);
    }

    public String getSpeed(Context context) {
        return Formatter.formatFileSize(context, speed) + "/s";
    }

    File getFile() {
        return new File(Environment.getExternalStorageDirectory() + "/CCDownload", downloadInfo.getTitle() + ".mp4");
    }

    void start() {
        downloadInfo.setStatus(DOWNLOAD);
        worker = new Thread(this::download);
        worker.start();
    }

    /** Stops the worker after its current block. */
    void pause() {
        worker = null;
        speed = 0;
        downloadInfo.setStatus(PAUSE);
    }

    private void download() {
        File file = getFile();
        file.getParentFile().mkdirs();
        long from;
        // The length is read under the same lock as the writes. An older worker that was paused
        // and replaced therefore either completes its block before this read, or sees the change
        // and writes nothing, so the Range start matches the file.
        synchronized (this) {
            from = file.length();
        }
        Request request = new Request.Builder()
                .url(NiceVideoPlayer.videoUrl(downloadInfo.getVideoId()))
                .header("Range", "bytes=" + from + "-")
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // 206 continues the partial file; a whole answer starts it again.
            boolean append = response.code() == 206;
            ResponseBody body = response.body();
            // Example: with 4 MB on disk, a 206 answer of 6 MB gives downloaded 4 MB and total 10
            // MB. A 200 answer of 10 MB resets downloaded to 0, and the file is overwritten
            // because append is false.
            downloaded = append ? from : 0;
            total = body.contentLength() < 0 ? -1 : downloaded + body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                long lastTime = System.currentTimeMillis();
                long lastDownloaded = downloaded;
                int n;
                while (worker == Thread.currentThread() && (n = in.read(buffer)) != -1) {
                    synchronized (this) {
                        if (worker != Thread.currentThread()) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        downloaded += n;
                    }
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= 1000) {
                        // This is bytes per second over a window of at least one second; for
                        // example, 300000 bytes in 1500 ms gives 200000. Observers are told at
                        // this pace, not on every block.
                        speed = (downloaded - lastDownloaded) * 1000 / (now - lastTime);
                        lastTime = now;
                        lastDownloaded = downloaded;
                        DownloadController.notifyObservers();
                    }
                }
            }
            // Getting here as the current worker means the stream ended. A paused worker falls
            // through, so its PAUSE state stays, and a failure after a pause is ignored the same
            // way below.
            if (worker == Thread.currentThread()) {
                total = downloaded;
                DownloadController.onFinished(this);
            }
        } catch (IOException e) {
            if (worker == Thread.currentThread()) {
                DownloadController.onFailed(this);
            }
        }
    }
}
