package com.obnotor.masterblack.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obnotor.masterblack.v2.player.downloadutil.DownloadController;

/**
 * Player helpers: a toast from any thread, the screen orientation, and queueing a video download.
 */
public class PlayerUtil {

    /** Shows a short toast, on the main thread whichever thread calls. */
    public static void toastInfo(Context context, String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static boolean isPortrait() {
        return Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Queues the video for download under title, with imgUrl as its cover. A video already
     * downloaded or queued is not added twice. Every caller passes "" and false for the two
     * middle arguments, which are not used.
     */
    public static void downloadContextVideo(Activity activity, String videoId, String unused, String imgUrl, String title, boolean unusedFlag) {
        DataSet.init(activity);
        if (videoId == null) {
            toastInfo(activity, "请先选择要下载的视频");
        } else if (DataSet.hasDownloadInfo(videoId)) {
            toastInfo(activity, "该视频已在下载列表中");
        } else {
            DownloadController.insertDownloadInfo(videoId, title, title, imgUrl);
            toastInfo(activity, "已加入下载列表");
        }
    }

    /** The same as downloadContextVideo: a section picked from a course's chapter list. */
    public static void downloadCurrentVideo(Activity activity, String videoId, String unused, String imgUrl, String sectionName, boolean unusedFlag) {
        downloadContextVideo(activity, videoId, unused, imgUrl, sectionName, unusedFlag);
    }
}
