package com.obnotor.masterblack;

import android.app.Application;

import com.bokecc.sdk.mobile.drm.DRMServer;

/**
 * The application: owns the one DRM server that the video players play through.
 */
public class App extends Application {

    private DRMServer drmServer;

    @Override
    public void onCreate() {
        super.onCreate();
        drmServer = new DRMServer();
        drmServer.start();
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
