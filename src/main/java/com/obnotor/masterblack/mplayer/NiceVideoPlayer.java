/*
 * Runs one video through a state machine. start builds a TextureView and a MediaPlayer and
 * prepares it asynchronously; onPrepared then seeks to any saved position and plays, and
 * completion or error move the state on. Every change goes through setState, which keeps the
 * screen awake only while playing and tells the controller. start also registers with the manager,
 * which releases the previously current player. releasePlayer undoes openMediaPlayer and records
 * the position in a map that all players share, keyed by video id.
 */
package com.obnotor.masterblack.mplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.obnotor.masterblack.http.ApiStores;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A video view on Android's MediaPlayer under a TxVideoPlayerController. It plays a URL, or a
 * video id as the file "video/<id>" on the API server (the DRM stand-in streams nothing, so a
 * DRMServer changes nothing). Full screen moves the video into the activity's content view.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;

    /** Where each video was left when its player was released. */
    private static final Map<String, Integer> lastPositions = new HashMap<>();

    private final FrameLayout container;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private String videoId;
    private String url;
    /**
     * Only setUp reads this flag, so setDefin must be called before setUp to affect a video.
     */
    private boolean highDefinition;
    /**
     * Defaults to true, so a video reopened after release resumes where it stopped unless the
     * caller turns this off.
     */
    private boolean continueFromLastPosition = true;
    private int state = STATE_IDLE;
    private int mode = MODE_NORMAL;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The address of a video: a URL as it is, an id as a file on the API server. */
    public static String videoUrl(String videoId) {
        // Any string containing :// counts as a full URL and is returned untouched. Everything
        // else, null included, is appended to the server base.
        if (videoId != null && videoId.contains("://")) {
            return videoId;
        }
        // The base is the api.url system property if set, else ApiStores.API_SERVER_URL, joined
        // with no separator. For example, a base ending in / and id 42 give base + "video/42".
        return System.getProperty("api.url", ApiStores.API_SERVER_URL) + "video/" + videoId;
    }

    /** Sets the video to play; a playback already running is released first. */
    public void setUp(String videoId, DRMServer drmServer) {
        // A player in any non-idle state, error included, is torn down first, so the old
        // MediaPlayer never plays the new address.
        if (state != STATE_IDLE) {
            releasePlayer();
        }
        this.videoId = videoId;
        url = videoUrl(videoId);
        // The parameter is appended only when the URL has no query yet. A URL that already has one
        // is left unchanged.
        if (highDefinition && !url.contains("?")) {
            url += "?definition=high";
        }
    }

    /** Asks for the high definition of the videos set up from now on. */
    public void setDefin() {
        highDefinition = true;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    /** Opens the video when idle (or after an error), resumes it when paused or finished. */
    public void start() {
        // Paused or completed playback reuses the prepared MediaPlayer without reopening the
        // address.
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (state == STATE_IDLE || state == STATE_ERROR) {
            releasePlayer();
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
            openMediaPlayer();
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    boolean isIdle() {
        return state == STATE_IDLE;
    }

    boolean isFullScreen() {
        return mode == MODE_FULL_SCREEN;
    }

    /**
     * Only PLAYING, PAUSED and COMPLETED have a prepared MediaPlayer to query. In every other
     * state these methods report 0 or do nothing.
     */
    int getDuration() {
        return state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED ? mediaPlayer.getDuration() : 0;
    }

    int getCurrentPosition() {
        return state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED ? mediaPlayer.getCurrentPosition() : 0;
    }

    void seekTo(int position) {
        if (state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED) {
            mediaPlayer.seekTo(position);
        }
    }

    private void openMediaPlayer() {
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        // Index 0 puts the video beneath the controller view that is already in the container.
        container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        // The state is set before the data source, so the controller shows its loading message
        // even if setDataSource fails at once and switches to ERROR.
        setState(STATE_PREPARING);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            setState(STATE_ERROR);
        }
    }

    /** Stops and frees the MediaPlayer, keeping the position for continueFromLastPosition. */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            // A position is saved only from PLAYING or PAUSED. After completion or an error
            // nothing new is stored.
            if (state == STATE_PLAYING || state == STATE_PAUSED) {
                lastPositions.put(videoId, mediaPlayer.getCurrentPosition());
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // This is cleared before the view is removed so that onSurfaceTextureDestroyed returns
        // true.
        surfaceTexture = null;
        if (textureView != null) {
            container.removeView(textureView);
            textureView = null;
        }
        setState(STATE_IDLE);
    }

    /** releasePlayer, after leaving full screen. */
    void release() {
        // Leaving full screen first puts the container back in this view before the player is
        // freed, so the content view is not left holding it.
        exitFullScreen();
        releasePlayer();
    }

    private void setState(int state) {
        this.state = state;
        container.setKeepScreenOn(state == STATE_PLAYING);
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The saved position is removed whether or not it is used, so it applies to one reopen
        // only. For example, a video released at 42000 ms seeks to 42000 on its next prepare.
        Integer position = lastPositions.remove(videoId);
        if (continueFromLastPosition && position != null) {
            mp.seekTo(position);
        }
        mp.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(STATE_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setState(STATE_ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Moving to and from full screen detaches the view; the first texture is kept and given back.
        if (surfaceTexture == null) {
            surfaceTexture = texture;
            surface = new Surface(texture);
            mediaPlayer.setSurface(surface);
        } else {
            // A reattached view gets the original texture back, which keeps the MediaPlayer's
            // Surface valid across the move.
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // While a texture is held, false tells the TextureView not to free it during a full-screen
        // move. After releasePlayer clears the field, the view frees it.
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    /** Turns the activity to landscape and shows the video over its whole content view. */
    void enterFullScreen() {
        if (mode == MODE_FULL_SCREEN) {
            return;
        }
        Activity activity = activity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The container, which holds both the video and the controller, leaves this view and fills
        // the content view, while this view stays empty in its layout.
        removeView(container);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setMode(MODE_FULL_SCREEN);
    }

    /** Puts the video back in this view in portrait; false when it was not full screen. */
    boolean exitFullScreen() {
        if (mode != MODE_FULL_SCREEN) {
            return false;
        }
        Activity activity = activity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setMode(MODE_NORMAL);
        return true;
    }

    private void setMode(int mode) {
        this.mode = mode;
        if (controller != null) {
            controller.onModeChanged(mode);
        }
    }

    private Activity activity() {
        Context context = getContext();
        // Needs a context chain that reaches an Activity; otherwise the cast throws.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
