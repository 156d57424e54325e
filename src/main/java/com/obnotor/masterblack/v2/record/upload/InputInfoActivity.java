/*
 * Collects a title and description for a recorded video, starts its upload, and uploads the cover
 * once the video upload reports back. initView binds to UploadService, reads the file path and
 * cover from the launching intent and registers for EventBus events. A click on the upload button
 * checks the title, records an UploadInfo in DataSet, broadcasts "video.upload" and may start the
 * service with the details as extras. The isSubmit flag blocks repeat clicks until an
 * UploadShortVideoBean event arrives on the main thread and moves the button to success or
 * failure. When the presenter reports success, a FinishRecordActivity event is posted and the
 * screen closes.
 */
package com.obnotor.masterblack.v2.record.upload;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.upload.VideoInfo;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.UploadInfo;
import com.obnotor.masterblack.model.bean.FinishRecordActivity;
import com.obnotor.masterblack.model.bean.UploadShortVideoBean;
import com.obnotor.masterblack.utils.DataSet;
import com.obnotor.masterblack.v2.presenter.UploadShortImgPresenter;
import com.obnotor.masterblack.v2.view.IUploadShortImgView;
import com.obnotor.masterblack.widget.ActionProcessButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputInfoActivity extends XActivity<UploadShortImgPresenter> implements IUploadShortImgView {
    private static final String TAG = "firstimage";
    /**
     * Defaults to empty, so setFilePath and the service extra get "" rather than null when the
     * intent has no "filePath" extra.
     */
    private String filePath = "";
    /**
     * Null until onServiceConnected runs; uploadVideo treats null as a reason to start the service
     * itself.
     */
    private UploadService.UploadBinder binder;
    @BindView(R.id.sv_input_name)
    EditText name;
    @BindView(R.id.et_sv_des)
    EditText des;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.sv_upload)
    ActionProcessButton upload;
    private Intent service;
    /**
     * Taken from the intent's "COVER" extra and may be null; it goes both to the service as an
     * extra and later to the presenter's uploadImg.
     */
    private String cover;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Kept so uploadVideo can ask isStop() before deciding whether to start another
            // service run.
            binder = (UploadService.UploadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the bindService in initView; the EventBus registration made there is released
        // only after super.onDestroy().
        unbindService(serviceConnection);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.sv_upload, R.id.iv_title_back})
    void uploadClick(View view) {
        switch (view.getId()) {
            case R.id.sv_upload:
                // Set once an upload starts and cleared only in uploadState, so clicks in between
                // show a toast and do nothing.
                if (isSubmit) {
                    toastShow("后台上传中,请勿多次操作");
                    return;
                }
                String video_name = name.getText().toString();
                // trim() makes a title of only spaces, such as "   ", count as empty.
                if (video_name == null || "".equals(video_name.trim())) {
                    Toast.makeText(getApplicationContext(), "请填写视频标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Set before uploadVideo runs, so a second click cannot start a second upload.
                isSubmit = true;
                // The task id comes from the clock: 12345 ms gives "U_12345". The same id is
                // stored in DataSet and sent to the service as "uploadId".
                String videoId = "U_".concat("" + System.currentTimeMillis());
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setTitle(video_name);
                videoInfo.setTags("短视频");
                videoInfo.setDescription(des.getText().toString());
                videoInfo.setFilePath(filePath);
                uploadVideo(videoId, filePath, videoInfo);
                // 10 shows the upload as started; uploadState later sets 100 or -1.
                upload.setProgress(10);
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * @param videoId   上传任务的自定义id
     * @param filePath  待上传视频的本地路径
     * @param videoInfo 视频信息
     */
    private void uploadVideo(String videoId, String filePath, VideoInfo videoInfo) {

        videoInfo.setCategoryId("");
        // The entry is added and broadcast whether or not a new service run is started below.
        DataSet.addUploadInfo(new UploadInfo(videoId, videoInfo, 100, 0, null));
        sendBroadcast(new Intent("video.upload"));

        // Starts the service only when no binder has arrived yet or it reports stopped; otherwise
        // nothing is started here.
        if (binder == null || binder.isStop()) {
            final Intent uploadIntent = new Intent(getApplicationContext(), UploadService.class);
            // The title is read again from the field rather than from videoInfo; both hold the
            // text checked in uploadClick.
            uploadIntent.putExtra("title", this.name.getText().toString());
            uploadIntent.putExtra("cover", cover);
            uploadIntent.putExtra("tag", "短视频");
            uploadIntent.putExtra("desc", des.getText().toString());
            uploadIntent.putExtra("filePath", filePath);
            uploadIntent.putExtra("uploadId", videoId);
            uploadIntent.putExtra("categoryId", "2311CC60C3A4AD36");
            startService(uploadIntent);
        }
    }

    @Override
    public void initView() {
        title.setText("上传信息");
        // DataSet is set up here, before any click can reach addUploadInfo.
        DataSet.init(getApplicationContext());
        service = new Intent(this, UploadService.class);
        // The binder arrives asynchronously through serviceConnection, which is why uploadVideo
        // checks it for null.
        bindService(service, serviceConnection, BIND_AUTO_CREATE);

        Intent intent = getIntent();
        String path = intent.getStringExtra("filePath");
        cover = intent.getStringExtra("COVER");
        // Without a "filePath" extra the empty default is kept.
        if (path != null)
            filePath = path;
        EventBus.getDefault().register(this);
    }

    @Override
    protected UploadShortImgPresenter createPresenter() {
        return new UploadShortImgPresenter(this);
    }

    /**
     * Delivered on the main thread, so the button can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadState(UploadShortVideoBean bean) {
        Log.e(TAG, "uploadState: " + bean.isIsupload());
        if (bean.isIsupload()) {
            Log.e(TAG, "uploadState: " + bean.getVideoId());
            upload.setProgress(100);
            // The cover upload follows only a successful video upload and is keyed by the video id
            // carried in the event.
            mvpPresenter.uploadImg(bean.getVideoId(), cover);
        } else {
            // -1 is the value this screen uses to show failure on the button.
            upload.setProgress(-1);
        }
        // Cleared in both branches, so the user can submit again after success or failure.
        isSubmit = false;

    }

    /**
     * Called back by the presenter; the event is posted before finish() closes this screen.
     */
    @Override
    public void onUploadSuccess() {
        EventBus.getDefault().post(new FinishRecordActivity(true));
        finish();
    }

    /**
     * Although declared down here, it is set at construction like the other fields, so it starts
     * false.
     */
    private boolean isSubmit = false;

    @Override
    protected int getLayoutID() {
        return R.layout.input_info_activity;
    }
}
