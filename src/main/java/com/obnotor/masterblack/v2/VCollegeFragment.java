/*
 * Builds the college tab: a banner and a two-column grid of recommendations filled from the
 * presenter's college data, plus shortcut buttons that open course, live, exam, practice and
 * calendar screens. Each onResume re-reads the saved profession and user id from SpUtils and asks
 * CollagePresenter for data, and the results come back through the ICollegeView callbacks. In
 * initView the fragment registers itself as login-status listener on both the live and replay core
 * handlers, and onDestroy removes it only if it is still the one registered. doLiveLogin and
 * doReplyLiveLogin pass SDK login results to whichever listener the handler held, and a successful
 * login opens the live or replay player.
 */
package com.obnotor.masterblack.v2;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.levey.bannerlib.RxBanner;
import cn.levey.bannerlib.data.RxBannerConfig;
import cn.levey.bannerlib.impl.RxBannerClickListener;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.login.LoginStatusListener;
import com.bokecc.livemodule.login.LoginType;
import com.bokecc.livemodule.replay.DWReplayCoreHandler;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyCollegeAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.FreeCoursePlayModel;
import com.obnotor.masterblack.model.bean.CollegeBean;
import com.obnotor.masterblack.ui.presenter.CollagePresenter;
import com.obnotor.masterblack.ui.view.ICollegeView;
import com.obnotor.masterblack.utils.GlideLoader;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.PlayerUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.live.ReplayPlayActivity;
import com.obnotor.masterblack.v3.PracticeSelectActivity;
import com.obnotor.masterblack.v3.ui.LiveTypeActivity;
import com.obnotor.masterblack.v4.CalActivity;

import java.util.ArrayList;
import java.util.List;

public class VCollegeFragment extends XFragment<CollagePresenter> implements ICollegeView, LoginStatusListener {
    @BindView(R.id.college_banner)
    RxBanner banner;

    @BindView(R.id.rv_recommend_college)
    RecyclerView recommend;

    @BindView(R.id.tv_calender_count_down)
    TextView countDown;

    /**
     * Banner image URLs, rebuilt from scratch on every onCollegeSuccess and handed to the banner
     * as its data list.
     */
    private List<String> imgs = new ArrayList<>();

    private String shareImg;
    private String shareName;

    @BindView(R.id.tv_college_top_title)
    TextView title;

    @BindView(R.id.cl_know)
    ConstraintLayout know;

    private static final String TAG = "VCollegeFragment";

    @Override
    public void initView() {
        super.initView();
        // An empty-view caption is set so a banner without images shows no placeholder text.
        RxBannerConfig config = new RxBannerConfig();
        config.setEmptyViewText("");
        banner.setLoader(new GlideLoader());
        banner.setConfig(config);
        // Registers this fragment on both core handlers, replacing any listener set there before,
        // so later login callbacks reach onLoginSuccess and onLoginFailed here.
        initLoginStatusListener();
    }


    @Override
    public void initListener() {
        super.initListener();
        title.setOnClickListener(view -> {
            // An empty saved user_id counts as logged out: the "请登录" (please log in) toast is
            // shown and nothing else happens.
            if(SpUtils.getString(getContext(), "user_id", "").equals("")){
                Toast.makeText(mActivity, "请登录", Toast.LENGTH_SHORT).show();
                return;
            }
            // The "know" flag is stored before the profession screen opens, so it is set even if
            // the user backs out without choosing.
            SpUtils.put(getContext(), "know", "1");
            Navigation.getInstance().startProfressionActivity(getActivity());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null)
            banner.onResume();

        // "全部" (all) is the default when no profession is saved; it is shown as the title but sent
        // to the presenter as an empty profession, while any other saved value is sent unchanged.
        String profession = SpUtils.getString(getActivity(), "pro", "全部");
        title.setText(SpUtils.getString(getActivity(), "pro", "全部"));
        // The request also carries the saved user_id and upload_address (empty when absent) and
        // the fixed value 5; the reply arrives in onCollegeSuccess or onCollegeFailed.
        mPresenter.getCollege(profession.equals("全部") ? "" : profession, SpUtils.getString(getActivity(), "user_id", ""),
                SpUtils.getString(getContext(), "upload_address", ""), 5);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null)
            banner.onPause();
    }

    @Override
    public void onDestroy() {
        // Clears the handler's listener only when it is still this fragment, so a listener
        // registered after this one is left in place.
        if (DWLiveCoreHandler.getInstance().getLoginStatusListener() == this) {
            DWLiveCoreHandler.getInstance().setLoginStatusListener(null);
        }
        if (DWReplayCoreHandler.getInstance().getLoginStatusListener() == this) {
            DWReplayCoreHandler.getInstance().setLoginStatusListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.college_v_fragment;
    }

    @Override
    protected CollagePresenter createPresenter() {
        return new CollagePresenter(this);
    }

    @OnClick({R.id.tv_college_netcourse, R.id.tv_college_relive, R.id.tv_college_zjmk, R.id.tv_college_subject, R.id.tv_college_live, R.id.tv_college_free, R.id.cl_cal})
    void collegeClick(View view) {
        // Two pairs of buttons share a target: net course and free both open the course list for
        // the saved profession, and relive and live both open LiveTypeActivity.
        switch (view.getId()) {
            case R.id.tv_college_netcourse:
            case R.id.tv_college_free:
                Navigation.getInstance().startMoreCourseActivity(getContext(), SpUtils.getString(getContext(), "pro", ""));
                break;
            case R.id.tv_college_relive:
            case R.id.tv_college_live:
                toClass(getContext(), LiveTypeActivity.class);
                break;
            case R.id.tv_college_zjmk:
                Navigation.getInstance().startExamSiteActivity(getContext());
                break;
            case R.id.tv_college_subject:
                // The practice entry alone is login-gated; the early return skips navigation for a
                // user with no saved user_id.
                if(SpUtils.getString(getContext(), "user_id", "").equals("")){
                    Toast.makeText(mActivity, "请登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                toClass(getContext(), PracticeSelectActivity.class);
                break;
            case R.id.cl_cal:
                toClass(getContext(), CalActivity.class);
                break;
        }
    }

    @Override
    public void onCollegeSuccess(CollegeBean.DataBean bean) {
        // Clearing first keeps repeated resumes from appending the same URLs again.
        imgs.clear();
        List<CollegeBean.DataBean.BannerlistBean> bannerlist = bean.getBannerlist();
        for (int i = 0; i < bannerlist.size(); i++)
            imgs.add(bannerlist.get(i).getImageurl());

        // The banner is restarted with the new list each time data arrives; the click and
        // long-click callbacks do nothing.
        if (imgs != null && banner != null)
            banner.setDatas(imgs).setOnBannerClickListener(new RxBannerClickListener() {
                @Override
                public void onItemClick(int position, Object item) {

                }

                @Override
                public void onItemLongClick(int position, Object item) {

                }
            }).start();

        // A new two-column layout manager and adapter are created on every success, so the grid
        // always reflects the latest bean.
        recommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommend.setAdapter(new MyCollegeAdapter(getContext(), 2, bean));
    }

    @Override
    public void onCollegeFailed() {
    }

    @Override
    public void onPlaySuccess(FreeCoursePlayModel.DataBean bean) {
        Log.e(TAG, "onPlaySuccess: " + bean.getVideoId());
        // A null or empty video id ends the call silently with no player and no message.
        if (bean.getVideoId() == null || bean.getVideoId().equals("")) {
            return;
        }
        // shareName and shareImg are passed in whatever state the fields hold at this point.
        Navigation.getInstance().startPlayerActivity(getContext(), bean.getVideoId(),
                bean.getLogos(), bean.getMobile(), shareName, shareImg);
    }

    @Override
    public void onPlayFailed(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAppointSuccess(String result) {
        // Result "0" shows booking success and "1" shows that a booking cannot be repeated; any
        // other result shows nothing.
        if (result.equals("0")) {
            Toast.makeText(mActivity, "预约成功", Toast.LENGTH_SHORT).show();
        } else if (result.equals("1")) {
            Toast.makeText(mActivity, "不可重复预约", Toast.LENGTH_SHORT).show();
        }
    }

    private void doLiveLogin(String roomId, String viewerName, String viewerToken) {
        // The listener is read once here, so both the start notice and the later SDK callbacks go
        // to the listener registered at call time, even if the handler changes later.
        final LoginStatusListener listener = DWLiveCoreHandler.getInstance().getLoginStatusListener();

        //开始登陆
        if (null != listener) {
            listener.onStartLogin();
        }

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setViewerName(viewerName);
        loginInfo.setViewerToken(viewerToken);
        // Login parameters and the result listener must be set on DWLive before startLogin, which
        // uses them.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {

                if (null != listener){
                    listener.onLoginSuccess(LoginType.LIVE);
                }
            }

            @Override
            public void onException(DWLiveException e) {
                if (null != listener){
                    listener.onLoginFailed(e.getLocalizedMessage());
                }
            }

        }, loginInfo);
        DWLive.getInstance().startLogin();
    }

    private void doReplyLiveLogin(CollegeBean.DataBean.LivelistBean bean,
                                  String viewerName, String viewerToken) {
        // As in doLiveLogin, the replay handler's listener is captured before login so the
        // callbacks below report to it.
        final LoginStatusListener listener = DWReplayCoreHandler.getInstance().getLoginStatusListener();
        //登陆开始
        if (null != listener){
            listener.onStartLogin();
        }
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        // 用户id
        replayLoginInfo.setUserId("YOUR_CC_USER_ID");
        // Room, live and record ids all come from the same livelist entry, so they describe one
        // recording.
        replayLoginInfo.setRoomId(bean.getLiveRoomId());
        // 直播id
        replayLoginInfo.setLiveId(bean.getLiveId());
        // 回放id
        replayLoginInfo.setRecordId(bean.getLiveBackId());
        replayLoginInfo.setViewerName(viewerName);
        replayLoginInfo.setViewerToken(viewerToken);

        // Parameters are set before DWLiveReplay.startLogin; success reports LoginType.REPLAY,
        // which onLoginSuccess uses to pick the replay player.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo) {
                if (null != listener){
                    listener.onLoginSuccess(LoginType.REPLAY);
                }
            }

            @Override
            public void onException(DWLiveException e) {
                if (null != listener){
                    listener.onLoginFailed(e.getMessage());
                }
            }
        }, replayLoginInfo);
        DWLiveReplay.getInstance().startLogin();
    }


    /**
     * 初始化状态监听接口，并添加到DWLiveCoreHandler和DWReplayCoreHandler中
     */
    private void initLoginStatusListener() {
        DWLiveCoreHandler.getInstance().setLoginStatusListener(this);
        DWReplayCoreHandler.getInstance().setLoginStatusListener(this);
    }

    @Override
    public void onLoginSuccess(final LoginType loginType) {
        // Navigation is posted to the activity's UI thread rather than run in the calling thread.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (loginType == LoginType.LIVE) {
                    // LIVE opens the live player with an empty string argument, and REPLAY opens
                    // ReplayPlayActivity through go; other types do nothing.
                    Navigation.getInstance().startLivePlayActivity(getContext(), "");
                } else if (loginType == LoginType.REPLAY) {
                    go(ReplayPlayActivity.class);
                }
            }
        });

    }

    @Override
    public void onStartLogin() {
    }

    @Override
    public void onLoginFailed(String error) {
        // Login failure only shows the error text as a toast; no retry is made.
        PlayerUtil.toastInfo(getActivity(), error);
    }

    /**
     * Starts the given activity class with no extras, using the fragment's context.
     */
    public void go(Class c){
        startActivity(new Intent(getContext(), c));
    }


}
