package com.obnotor.masterblack.v2.player;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

import java.io.File;

/**
 * Plays a downloaded video with a speed choice (0.5x/1x/1.5x/2x). DownloadingAdapter passes the
 * download's title with isCache true, which names the file CCDownload/<title>.mp4 on external
 * storage; otherwise url is played as it is.
 */
public class SpeedIjkMediaPlayActivity extends XActivity<BasePresenter> {

    private MediaPlayer mediaPlayer;
    private float speed = 1.0f;

    public static Intent createIntent(Context context, String url, boolean isCache) {
        Intent intent = new Intent(context, SpeedIjkMediaPlayActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("CACHE", isCache);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_speed_ijk_media_play;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("URL");
        String path = getIntent().getBooleanExtra("CACHE", false)
                ? new File(Environment.getExternalStorageDirectory() + "/CCDownload", url + ".mp4").getAbsolutePath()
                : url;
        ((TextView) findViewById(R.id.tv_title_name)).setText(url);
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());

        VideoView videoView = findViewById(R.id.vv_speed_play);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            // A speed chosen before the video was ready is applied now.
            if (speed != 1.0f) {
                setSpeed(speed);
            }
        });
        videoView.setVideoPath(path);
        videoView.start();

        findViewById(R.id.tv_speed_05).setOnClickListener(view -> setSpeed(0.5f));
        findViewById(R.id.tv_speed_10).setOnClickListener(view -> setSpeed(1.0f));
        findViewById(R.id.tv_speed_15).setOnClickListener(view -> setSpeed(1.5f));
        findViewById(R.id.tv_speed_20).setOnClickListener(view -> setSpeed(2.0f));
    }

    /**
     * Keeps the chosen speed and applies it once the player is prepared. Below Android 6 the
     * player has no speed setting.
     */
    private void setSpeed(float speed) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            toastShow("当前系统不支持倍速播放");
            return;
        }
        this.speed = speed;
        ((TextView) findViewById(R.id.tv_speed_now)).setText("当前倍速：" + speed + "x");
        if (mediaPlayer != null) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }
}
