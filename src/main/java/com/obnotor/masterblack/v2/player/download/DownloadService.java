package com.obnotor.masterblack.v2.player.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obnotor.masterblack.utils.DataSet;
import com.obnotor.masterblack.v2.player.downloadutil.DownloadController;

/**
 * Keeps the app running while videos download: starting it loads the stored downloads and starts
 * the next waiting one; stopping it pauses them.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DataSet.init(this);
        DownloadController.init(null);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        DownloadController.setBackDownload(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
