/*
 * Plays one video whose id arrives in the launching Intent, on a controller that can show a mobile
 * string and a logo and has buttons to share or download it. createIntent writes the extras, and
 * initView reads them back under the same keys. initView then builds the controller, attaches it
 * to the bound player, sets up and starts playback, and wires click listeners that use the stored
 * id, title and image. Orientation changes switch the controller between normal and full-screen
 * mode. onStop calls releaseNiceVideoPlayer on the NiceVideoPlayerManager singleton, and the back
 * key goes to that manager first.
 */
package com.obnotor.masterblack.ui.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.mplayer.NiceVideoPlayer;
import com.obnotor.masterblack.mplayer.NiceVideoPlayerManager;
import com.obnotor.masterblack.mplayer.TxVideoPlayerController;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.utils.PlayerUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.UMShareUtils;

/**
 * 免费视频播放界面
 */
public class NiceFreePlayerActivity extends XActivity {

    /**
     * Filled by NiceFreePlayerActivity_ViewBinding from R.id.nice_play, so it is null until
     * binding has run.
     */
    @BindView(R.id.nice_play)
    NiceVideoPlayer player;

    /**
     * Set in initView and read by the click listeners when they fire, so the listeners use
     * whatever values these fields hold at click time.
     */
    private String videoId, shareImg, shareTitle;
    /**
     * Stays null when getIntent returns null, which is why onConfigurationChanged checks it before
     * use.
     */
    private TxVideoPlayerController txVideoPlayerController;

    /**
     * The extra keys written here must match the ones read in initView. Logo and mobile are not
     * kept in fields; they are only handed to the controller.
     */
    public static Intent createIntent(Context context, String videoId,String logo, String mobile,String shareTitle, String shareImg) {
        Intent intent = new Intent(context, NiceFreePlayerActivity.class);
        intent.putExtra("VID", videoId);
        intent.putExtra("LOGO", logo);
        intent.putExtra("MOBILE", mobile);
        intent.putExtra("SHARENAME", shareTitle);
        intent.putExtra("SHAREIMG", shareImg);
        return intent;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            videoId = intent.getStringExtra("VID");
            String mobile = intent.getStringExtra("MOBILE");
            shareTitle = intent.getStringExtra("SHARENAME");
            shareImg = intent.getStringExtra("SHAREIMG");
            String logo = intent.getStringExtra("LOGO");

            txVideoPlayerController = new TxVideoPlayerController(this);
            // The setters are called only with a non-null, non-empty value; an empty extra behaves
            // the same as a missing one.
            if (mobile != null && !mobile.equals("")) {
                txVideoPlayerController.setMoblie(mobile);
            }
            if (logo != null && !logo.equals("")) {
                txVideoPlayerController.setLogo(logo);
            }
            // The controller is attached before setUp and start, so it is already on the player
            // when playback begins.
            player.setController(txVideoPlayerController);
            player.setUp(videoId, null);
            player.start();

            // The lambdas below pass this activity as the Context for sharing and downloading.
            final NiceFreePlayerActivity context = this;

            //点击分享
            txVideoPlayerController.getmShare().setOnClickListener(v ->
                    UMShareUtils.getInstance().share(context,
                            AppUtils.shareUrl(videoId, SpUtils.getString(context, "pro", "")), shareTitle, shareImg));

            // A click on the time view runs the same share as the share button. The share URL is
            // built with the "pro" preference as read at click time, which defaults to an empty
            // string.
            txVideoPlayerController.getmTime().setOnClickListener(v ->
                    UMShareUtils.getInstance().share(context,
                            AppUtils.shareUrl(videoId, SpUtils.getString(context, "pro", "")), shareTitle, shareImg));

            // A click on the battery view hands the video id, image and title to
            // PlayerUtil.downloadContextVideo, with an empty third argument and false as the last.
            txVideoPlayerController.getmBattery().setOnClickListener(v->{
                PlayerUtil.downloadContextVideo(context,videoId,"",shareImg,shareTitle,false);
            });
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen makes no API calls of its own.
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_drm_nice_player;
    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Only portrait and landscape are matched; any other orientation value leaves the screen
        // mode unchanged.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            if (txVideoPlayerController != null) {
                txVideoPlayerController.changeScreen(NiceVideoPlayer.MODE_NORMAL);
            }
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            if (txVideoPlayerController != null) {
                txVideoPlayerController.changeScreen(NiceVideoPlayer.MODE_FULL_SCREEN);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The release runs on every onStop, not only when the activity finishes, so moving to
        // another screen also releases the player.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager reports that it consumed the press, the activity stays open; otherwise
        // the default back handling runs.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}
