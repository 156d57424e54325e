package com.obnotor.masterblack;

import android.app.Application;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.obnotor.masterblack.utils.DataSet;

/**
 * The application: owns the one DRM server that the video players play through, and loads the
 * download and upload records.
 */
public class App extends Application {

    private DRMServer drmServer;

    @Override
    public void onCreate() {
        super.onCreate();
        drmServer = new DRMServer();
        drmServer.start();
        DataSet.init(this);
    }

    public DRMServer getDRMServer() {
        return drmServer;
    }

    @Override
    public void onTerminate() {
        drmServer.stop();
        super.onTerminate();
    }
}
