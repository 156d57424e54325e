/*
 * Mirrors the player in its views. NiceVideoPlayer calls onPlayStateChanged and onModeChanged, and
 * the controller calls back into the player to start, pause, seek and change screen mode. While
 * playing, a task refreshes the seek bar and position text every second. The seek bar works in
 * percent of the duration. setNiceVideoPlayer must run before any click or update, because every
 * handler uses the player.
 */
package com.obnotor.masterblack.mplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;

import java.util.Locale;

/**
 * The controls over a NiceVideoPlayer: cover with its length, centre start, title, the share view,
 * the time/battery views (shown in full screen; callers make them share and download), a phone
 * number and logo watermark, and a bottom bar with the position, a seek bar and full screen.
 * A tap on the video pauses or resumes it.
 */
public class TxVideoPlayerController extends FrameLayout {

    private NiceVideoPlayer player;
    private final ImageView image;
    private final TextView length;
    private final TextView mobile;
    private final ImageView logo;
    private final TextView message;
    private final ImageView centerStart;
    private final TextView title;
    private final TextView share;
    private final View batteryTime;
    private final TextView time;
    private final TextView battery;
    private final View bottom;
    private final TextView position;
    private final SeekBar seek;
    private final TextView fullScreen;
    private boolean hideBottom;

    /**
     * Runs on the view's handler and reschedules itself after each update until it is removed.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, 1000);
        }
    };

    public TxVideoPlayerController(Context context) {
        this(context, null);
    }

    public TxVideoPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tx_video_player_controller, this, true);
        image = findViewById(R.id.tx_image);
        length = findViewById(R.id.tx_length);
        mobile = findViewById(R.id.tx_mobile);
        logo = findViewById(R.id.tx_logo);
        message = findViewById(R.id.tx_message);
        centerStart = findViewById(R.id.tx_center_start);
        title = findViewById(R.id.tx_title);
        share = findViewById(R.id.tx_share);
        batteryTime = findViewById(R.id.tx_battery_time);
        time = findViewById(R.id.tx_time);
        battery = findViewById(R.id.tx_battery);
        bottom = findViewById(R.id.tx_bottom);
        position = findViewById(R.id.tx_position);
        seek = findViewById(R.id.tx_seek);
        fullScreen = findViewById(R.id.tx_full_screen);

        centerStart.setOnClickListener(v -> player.start());
        // A tap toggles only between playing and paused. Taps while idle, preparing, in error or
        // completed do nothing, which leaves restarting to the centre button.
        setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else if (player.isPaused()) {
                player.start();
            }
        });
        fullScreen.setOnClickListener(v -> changeScreen(player.isFullScreen()
                ? NiceVideoPlayer.MODE_NORMAL : NiceVideoPlayer.MODE_FULL_SCREEN));
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is a percent of the duration: 200000 ms with the bar at 25 seeks to
                // 50000 ms. With no prepared video the duration reads 0 and seekTo ignores the
                // call.
                player.seekTo(player.getDuration() * seekBar.getProgress() / 100);
                updateProgress();
            }
        });
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    public View getmShare() {
        return share;
    }

    public View getmTime() {
        return time;
    }

    public View getmBattery() {
        return battery;
    }

    public View getmCenterStart() {
        return centerStart;
    }

    /** The cover, shown until the video plays. */
    public ImageView imageView() {
        return image;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /** The video's length, shown on the cover. */
    public void setLenght(String length) {
        this.length.setText(length);
    }

    /** The phone number shown as a watermark over the video. */
    public void setMoblie(String mobile) {
        this.mobile.setText(mobile);
    }

    /** The logo watermark, loaded from its URL; the app logo when it can't be. */
    public void setLogo(String logo) {
        Glide.with(getContext()).load(logo).error(R.mipmap.logo).into(this.logo);
    }

    /** 10 puts the player back in its place (portrait), 11 makes it full screen (landscape). */
    public void changeScreen(int mode) {
        if (mode == NiceVideoPlayer.MODE_FULL_SCREEN) {
            player.enterFullScreen();
        } else if (mode == NiceVideoPlayer.MODE_NORMAL) {
            player.exitFullScreen();
        }
    }

    /** true keeps the bottom bar (position, seek bar, full screen) hidden. */
    public void setVGBottom(boolean hideBottom) {
        this.hideBottom = hideBottom;
        // Passing false only clears the flag. The bar reappears on the next state change that
        // shows it, not immediately.
        if (hideBottom) {
            bottom.setVisibility(GONE);
        }
    }

    void onPlayStateChanged(int state) {
        // Idle, preparing and error count as before playback, so the cover and length show and the
        // bottom bar hides.
        boolean beforePlay = state == NiceVideoPlayer.STATE_IDLE || state == NiceVideoPlayer.STATE_PREPARING
                || state == NiceVideoPlayer.STATE_ERROR;
        image.setVisibility(beforePlay ? VISIBLE : GONE);
        length.setVisibility(beforePlay ? VISIBLE : GONE);
        // The centre button hides only while preparing or playing, so it is available to restart
        // after a pause, completion or error.
        centerStart.setVisibility(state == NiceVideoPlayer.STATE_PREPARING || state == NiceVideoPlayer.STATE_PLAYING
                ? GONE : VISIBLE);
        // The message reads "loading" while preparing and "failed to load" on error, and is hidden
        // in every other state, keeping its last text.
        if (state == NiceVideoPlayer.STATE_PREPARING) {
            message.setText("正在加载…");
        } else if (state == NiceVideoPlayer.STATE_ERROR) {
            message.setText("视频加载失败");
        }
        message.setVisibility(state == NiceVideoPlayer.STATE_PREPARING || state == NiceVideoPlayer.STATE_ERROR
                ? VISIBLE : GONE);
        // hideBottom keeps the bar gone even in states that would otherwise show it.
        bottom.setVisibility(beforePlay || hideBottom ? GONE : VISIBLE);
        // Removing first keeps a single task running. Outside PLAYING, one last update freezes the
        // bar and label, at 0 of 0 when idle.
        removeCallbacks(progressTask);
        if (state == NiceVideoPlayer.STATE_PLAYING) {
            post(progressTask);
        } else {
            updateProgress();
        }
    }

    void onModeChanged(int mode) {
        boolean full = mode == NiceVideoPlayer.MODE_FULL_SCREEN;
        batteryTime.setVisibility(full ? VISIBLE : GONE);
        // The label switches between "full screen" and "exit full screen", and the battery/time
        // views appear only in full screen.
        fullScreen.setText(full ? "退出全屏" : "全屏");
    }

    private void updateProgress() {
        int duration = player.getDuration();
        int current = player.getCurrentPosition();
        // 100L makes the product a long, so long videos do not overflow. For example, 90000 of
        // 180000 ms gives 50, and a zero duration gives 0 instead of a division by zero.
        seek.setProgress(duration > 0 ? (int) (100L * current / duration) : 0);
        position.setText(format(current) + " / " + format(duration));
    }

    private static String format(int millis) {
        // Seconds are truncated and minutes are not capped at 59, so 3725000 ms shows 62:05.
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
