/*
 * Shows one course. initView reads the course id and purchase flag from the launching Intent and
 * asks CoursesClassPresenter for the course. onCourseClassSuccess then fills the cover image, the
 * three tab pages, the buy/download button and the video controller. Playback starts only when a
 * CoursePlayBean arrives on EventBus, which hides the cover and stores videoId and seactionName
 * for the share and download buttons. initView registers for events and onDestroy unregisters, so
 * the two must stay paired.
 */
package com.obnotor.masterblack.v2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.App;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CourseClassModel;
import com.obnotor.masterblack.model.bean.CoursePlayBean;
import com.obnotor.masterblack.mplayer.NiceVideoPlayer;
import com.obnotor.masterblack.mplayer.NiceVideoPlayerManager;
import com.obnotor.masterblack.mplayer.TxVideoPlayerController;
import com.obnotor.masterblack.ui.fragment.courses.ClassIntroduceFragment;
import com.obnotor.masterblack.ui.fragment.courses.CoursesChapterFragment;
import com.obnotor.masterblack.ui.fragment.courses.CoursesIntroduceFragment;
import com.obnotor.masterblack.ui.presenter.CoursesClassPresenter;
import com.obnotor.masterblack.ui.view.ICourseClassView;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.utils.DataSet;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.PlayerUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.UMShareUtils;
import com.obnotor.masterblack.widget.dialog.BaseDialogFragment;
import com.obnotor.masterblack.widget.dialog.CourseBuyDialog;
import com.obnotor.masterblack.widget.dialog.DownLoadClassDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrmCourseActivity extends XActivity<CoursesClassPresenter> implements ICourseClassView {
    private static final String TAG = "DrmCourseActivity123";
    App playDemoApplication;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.st_course)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.iv_cover_drm_class)
    ImageView cover;
    @BindView(R.id.tv_course_buy)
    TextView buyCourse;
    @BindView(R.id.backPlayList_cover)
    ImageView back;
    @BindView(R.id.playerSurfaceView)
    NiceVideoPlayer player;
    /**
     * Tab titles, matched by index to the three pages built in onCourseClassSuccess.
     */
    private String[] mTitles = {"课程简介", "课程章节", "班级介绍"};
    private List<Fragment> pager;
    /**
     * Whether the cover may show over the pager; coursePlay clears it and nothing sets it back.
     */
    private boolean isShow = true;
    /**
     * Set only by coursePlay from the bean's URL; the share and download buttons read it at click
     * time.
     */
    private String videoId;
    private String imgUrl;
    private String className;
    private String userId = "";
    private String id = "";
    /**
     * Read from the BUY extra: 0 gives the purchase label and dialog, 1 gives the download label
     * and dialog.
     */
    private int isBuy = 0;
    private String seactionName = "";
    /**
     * The extra keys ID and BUY must match what initView reads; for example createIntent(ctx,
     * "42", 1) opens course 42 with the download label.
     */
    public static Intent createIntent(Context context, String id, int buy) {
        Intent intent = new Intent(context, DrmCourseActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("BUY", buy);
        return intent;
    }

    @Override
    public void full() {
        super.full();
        // Keeps the display from sleeping while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_drm_course;
    }

    @Override
    protected void initView() {
        playDemoApplication = (App) getApplication();
        // This registration is what lets coursePlay receive CoursePlayBean events.
        EventBus.getDefault().register(this);
        DataSet.init(getApplicationContext());
        id = getIntent().getStringExtra("ID");
        // Defaults to 0, so an Intent without BUY shows the purchase label.
        isBuy = getIntent().getIntExtra("BUY", 0);
        if (isBuy == 0) {
            buyCourse.setText("购买课程");
        } else {
            buyCourse.setText("下载课程");
        }
        // An empty userId means no logged-in user; it is read only here, so a login after this
        // screen opens is not seen by the buy button.
        userId = SpUtils.getString(DrmCourseActivity.this, "user_id", "");
        // The result comes back through onCourseClassSuccess or onCourseClassFailed, and until
        // then there are no tab pages, no buy click handler and no player controller.
        mvpPresenter.getCourseClass(id, userId,SpUtils.getString(DrmCourseActivity.this, "pro", ""));
        // In landscape the first press returns to portrait, and only a press in portrait closes
        // the activity.
        back.setOnClickListener(view -> {
            if (PlayerUtil.isPortrait()) {
                finish();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

    }

    @Override
    protected CoursesClassPresenter createPresenter() {
        return new CoursesClassPresenter(this);
    }

    /**
     * A failure leaves the screen with the cover and the button label but without tab pages or a
     * buy handler.
     */
    @Override
    public void onCourseClassFailed() {

    }

    @Override
    public void onCourseClassSuccess(CourseClassModel.DataBean course) {
        className = course.getClassName();
        imgUrl = course.getImgUrl();

        Glide.with(this).load(imgUrl).into(cover);
        pager = new ArrayList<>();
        pager.add(CoursesIntroduceFragment.newInstance(course));
        pager.add(CoursesChapterFragment.newInstance(course));
        pager.add(ClassIntroduceFragment.newInstance(course));
        viewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), mTitles, pager));
        slidingTabLayout.setViewPager(viewPager, mTitles);
        // Opens on index 1, the CoursesChapterFragment page, with no scroll animation.
        viewPager.setCurrentItem(1, false);
        // The handler is installed only after loading, because both dialogs receive the loaded
        // course in their Bundle.
        buyCourse.setOnClickListener(view -> {
            if (userId.equals("")) {
                toastShow("请先登录");
            } else {
                if (isBuy == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("COURSE", course);
                    CourseBuyDialog dialog = (CourseBuyDialog) CourseBuyDialog.newInstance(
                            CourseBuyDialog.class, bundle);
                    // Passes the chosen pay type, list and index straight to the payment screen
                    // through Navigation.
                    dialog.setListener((payType, payList,index) -> {
                        Navigation.getInstance().startCoursePayActivity(DrmCourseActivity
                                .this, payType,payList, index);
                    });
                    dialog.show(DrmCourseActivity.this.getSupportFragmentManager(), "BUY");
                } else if (isBuy == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CLASS_DOWNLOAD", course);
                    DownLoadClassDialog dialog = (DownLoadClassDialog) BaseDialogFragment.newInstance(
                            DownLoadClassDialog.class, bundle);
                    // The dialog reports a course id and the selected sections, which are
                    // downloaded together with imgUrl.
                    dialog.setListener((courseId, sections) -> {
                        PlayerUtil.downloadCurrentVideo(DrmCourseActivity.this, courseId, "",
                                imgUrl, sections, false);
                    });
                    dialog.show(DrmCourseActivity.this.getSupportFragmentManager(), "CLASS_DOWNLOAD");
                }

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The net effect is that the cover shows on every page while isShow is true and is
                // hidden on every page after playback has started.
                if (position != 1 && isShow) {
                    cover.setVisibility(View.VISIBLE);
                } else if (isShow) {
                    cover.setVisibility(View.VISIBLE);
                } else {
                    cover.setVisibility(View.GONE);
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A new controller is built each time the course loads. Its share view is hidden, the
        // getmTime view opens sharing, and the getmBattery view starts a download.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.getmShare().setVisibility(View.GONE);
        controller.getmTime().setVisibility(View.VISIBLE);
        controller.setLogo(course.getLogos());
        controller.setMoblie(course.getMobile());
        controller.getmTime().setOnClickListener(view -> {
            // videoId and className are read when the view is clicked, so the share link points at
            // the most recently played section.
            UMShareUtils.getInstance().share(this, AppUtils.shareUrl(videoId, SpUtils.getString(DrmCourseActivity.this, "pro", "")),
                    className, imgUrl);
        });
        controller.getmBattery().setOnClickListener(view -> {
            PlayerUtil.downloadContextVideo(DrmCourseActivity.this, videoId, "",
                    imgUrl, seactionName, false);

        });
        // A CoursePlayBean handled before this line would start the player without this
        // controller.
        player.setController(controller);
    }

    /**
     * No threadMode is given, so EventBus runs this on the posting thread; since it touches views,
     * events must be posted from the main thread.
     */
    @Subscribe
    public void coursePlay(CoursePlayBean bean) {
        // Clearing isShow also keeps the cover hidden on later page changes.
        isShow = false;
        cover.setVisibility(View.GONE);
        seactionName = bean.getTitle();
        videoId = bean.getUrl();
        // The bean's URL becomes videoId, which the share and download buttons read as well.
        player.setUp(videoId, null);
        player.start();
        player.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the first chance at the back press, and the activity handles it
        // only when that returns false.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Playback is released whenever the activity leaves the foreground and is not resumed on
        // return, because start is called only from coursePlay.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy: ");
        // Undoing the register from initView stops EventBus from holding this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
