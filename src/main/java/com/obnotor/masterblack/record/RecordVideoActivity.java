/*
 * Opens the system camera's video capture as soon as the screen starts, and again from the record
 * button. A returned video is copied from its content URI into the app's movies folder on external
 * storage, and a thumbnail of that copy is saved beside it as a JPEG. Both paths then go to the
 * upload form. The EventBus registration in initView and the unregistration in onDestroy bracket
 * the screen's life, so the form's finish event can close it.
 */
package com.obnotor.masterblack.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.bean.FinishRecordActivity;
import com.obnotor.masterblack.v2.record.upload.InputInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录制视频: records a short video with the phone's camera app, keeps it and its first frame in the
 * app's own folder, and hands both to InputInfoActivity ("filePath", "COVER"). It closes when the
 * upload is done and InputInfoActivity posts FinishRecordActivity.
 */
public class RecordVideoActivity extends XActivity<BasePresenter> {

    /**
     * Tags the capture request so onActivityResult can tell its answer apart from any other
     * result.
     */
    private static final int REQUEST_RECORD = 1;

    public static Intent createIntent(Context context) {
        return new Intent(context, RecordVideoActivity.class);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_record_video;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_title_name)).setText("录制视频");
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
        findViewById(R.id.tv_record_start).setOnClickListener(view -> record());
        // Called here as well as from the button, so the camera opens without a tap; the button is
        // the way back in after a cancel.
        record();
    }

    private void record() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // With no app able to handle the capture intent, startActivityForResult would throw, so
        // the screen stays open and only shows a toast.
        if (intent.resolveActivity(getPackageManager()) == null) {
            toastShow("没有可用的相机");
            return;
        }
        startActivityForResult(intent, REQUEST_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a result with no content URI, leaves the screen as it is and
        // shows no message.
        if (requestCode != REQUEST_RECORD || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Both files share one time-based stem, such as record_<millis>.mp4 and
        // record_<millis>.jpg, so each recording gets its own pair.
        String name = "record_" + System.currentTimeMillis();
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File video = new File(dir, name + ".mp4");
        File cover = new File(dir, name + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(video)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The thumbnail is read from the local copy, which is why the copy loop must finish
            // first; a null frame just leaves no cover file.
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
            if (frame != null) {
                try (OutputStream coverOut = new FileOutputStream(cover)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, coverOut);
                }
            }
        } catch (IOException e) {
            // Any read or write failure, including one while writing the cover, lands here and
            // stops before the form is opened.
            toastShow("视频保存失败");
            return;
        }
        Intent intent = new Intent(this, InputInfoActivity.class);
        intent.putExtra("filePath", video.getAbsolutePath());
        // When no cover could be made, the extra is null rather than a path to a file that does
        // not exist.
        intent.putExtra("COVER", cover.exists() ? cover.getAbsolutePath() : null);
        startActivity(intent);
    }

    /**
     * MAIN delivers the event on the UI thread, where finish must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishRecord(FinishRecordActivity event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
