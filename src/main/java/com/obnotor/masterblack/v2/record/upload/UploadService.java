/*
 * Runs at most one upload of a video file. onStartCommand wraps the file from the "filePath" extra
 * as a multipart part named "file" with type video/mp4, and sends it through the shared HTTP
 * service on the io scheduler. The result goes out as an EventBus event, and the end of the call
 * marks the service idle and stops it. onDestroy disposes the kept subscription, ending an upload
 * that is still running.
 */
package com.obnotor.masterblack.v2.record.upload;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.UploadImgModel;
import com.obnotor.masterblack.model.bean.UploadShortVideoBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a recorded short video (extra "filePath") to the API server's api/upload/single and
 * posts an UploadShortVideoBean: success with the uploaded file's address as the video id, or
 * failure. One upload at a time; the binder tells whether none is running.
 */
public class UploadService extends Service {

    private final UploadBinder binder = new UploadBinder();
    /**
     * True means idle. The binder reads it and the callback resets it from other threads, hence
     * volatile.
     */
    private volatile boolean stop = true;
    private Disposable upload;

    public class UploadBinder extends Binder {
        public boolean isStop() {
            return stop;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start that comes while an upload is running is ignored, so that request's file is
        // never uploaded.
        if (intent != null && stop) {
            stop = false;
            File file = new File(intent.getStringExtra("filePath"));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("video/mp4"), file));
            upload = HttpManager.getHttpManager().getHttpService().uploadImg(part)
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new ApiCallback<UploadImgModel>() {
                        @Override
                        public void onSuccess(UploadImgModel model) {
                            // Status "0" counts as success, and only then is the returned data
                            // passed on as the video id. Any other status posts the same failure
                            // event as onFailure.
                            boolean ok = "0".equals(model.getStatus());
                            EventBus.getDefault().post(new UploadShortVideoBean(ok, ok ? model.getData() : null));
                        }

                        @Override
                        public void onFailure(String msg) {
                            EventBus.getDefault().post(new UploadShortVideoBean(false, null));
                        }

                        @Override
                        public void onFinish() {
                            stop = true;
                            stopSelf();
                        }
                    });
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (upload != null) {
            upload.dispose();
        }
        super.onDestroy();
    }
}
