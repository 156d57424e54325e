/*
 * Shows a paged list of live courses, filtered by the status passed at creation and by the name
 * stored under "pro", and logs the viewer into a live or replay room from that list. initView
 * registers this fragment as the login status listener of both SDK handlers, sets up load-more
 * paging and requests page 1. The presenter returns each page through onLiveListSuccess, which
 * either adds to or replaces mData. Tapping a course with status 1, 3 or 4 opens a login dialog,
 * whose credentials go to doLiveLogin or doReplyLiveLogin. The SDK result comes back through the
 * handler's listener, and onLoginSuccess opens the matching player screen.
 */
package com.obnotor.masterblack.v3.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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
import com.obnotor.masterblack.adapter.course.MyLiveCourseAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.CoursesType;
import com.obnotor.masterblack.model.LiveModel;
import com.obnotor.masterblack.ui.presenter.LivePresenter;
import com.obnotor.masterblack.ui.view.ILiveCourseView;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.PlayerUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.live.ReplayPlayActivity;
import com.obnotor.masterblack.widget.dialog.BaseDialogFragment;
import com.obnotor.masterblack.widget.dialog.LiveLoginDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivePlayingFragment extends XFragment<LivePresenter> implements ILiveCourseView, LoginStatusListener {
    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView content;
    @BindView(R.id.tv_empty_collect)
    TextView title;
    private static final String TAG = "LivePlayingFragment";
    /**
     * The page number sent with each request. It starts at 1 and only grows, by one for each
     * load-more.
     */
    private int pager = 1;
    private String name = "";
    /**
     * Set to true by the first load-more and never set back to false in this class, so every later
     * page is added to the list.
     */
    private boolean isloadMore = false;
    private MyLiveCourseAdapter collegeListAdapter;
    String link = "";
    private String type = "1";
    /**
     * One parameter map is reused. It is cleared and refilled for each request, so no key from an
     * earlier call is sent again.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Holds the rows of all pages loaded so far. The adapter is given this same list each time.
     */
    private List<LiveModel.DataBean> mData = new ArrayList<>();

    @Override
    protected void attachView() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.rv_loadmore;
    }

    /**
     * The type passed here becomes the status filter that initView reads.
     */
    public static LivePlayingFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        LivePlayingFragment fragment = new LivePlayingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // The listener is registered before anything can start a login, so SDK login results reach
        // this fragment.
        initLoginStatusListener();
        // getArguments must not be null here, which holds when the fragment is built through
        // newInstance.
        type = getArguments().getString("TYPE");
        name = SpUtils.getString(getContext(), "pro", "");
        content.setLayoutManager(new LinearLayoutManager(getContext()));
        content.useDefaultLoadMore();
        // A load-more keeps the same filters and only raises the page, for example from 1 to 2.
        content.setLoadMoreListener(() -> {
            isloadMore = true;
            pager++;
            getLiveList();
        });
        collegeListAdapter = new MyLiveCourseAdapter();
        content.setAdapter(collegeListAdapter);
        collegeListAdapter.setCourseClick(new MyLiveCourseAdapter.IFreeCourseClick() {
            @Override
            public void freeInfo(LiveModel.DataBean dataBean, String receiverName) {
                link = receiverName;
                // Status 3 or 4 leads to a replay login and status 1 to a live login. Any other
                // status ignores the tap. getStatus must not return null here.
                if (dataBean.getStatus().equals("3") || dataBean.getStatus().equals("4")) {
                    LiveLoginDialog report = (LiveLoginDialog) BaseDialogFragment.newInstance(LiveLoginDialog.class, null);
                    report.setLiveLoginState((userName, passWord) -> {
                        doReplyLiveLogin(dataBean, userName, passWord);
                    });
                    report.show(getChildFragmentManager(), "LIVELOGOG");
                } else if (dataBean.getStatus().equals("1")) {
                    LiveLoginDialog report = (LiveLoginDialog) BaseDialogFragment.newInstance(LiveLoginDialog.class, null);
                    report.setLiveLoginState((userName, passWord) -> {
                        doLiveLogin(dataBean.getLiveRoomId(), userName, passWord);
                    });
                    report.show(getChildFragmentManager(), "LIVELOGOG");
                }
            }


        });
        getLiveList();
    }

    private void getLiveList() {
        map.clear();
        map.put("page", pager + "");
        // A stored name equal to the literal on this line is sent as an empty filter. Any other
        // name is sent as it is, including the empty default.
        map.put("courseTypeSubclassName", name.equals("全部") ? "" : name);
        map.put("status", type);
        mPresenter.getLiveList(map);
    }

    /**
     * The login result goes to whichever listener DWLiveCoreHandler holds at call time, which
     * initLoginStatusListener set to this fragment. If no listener is set, the result reaches no
     * one.
     */
    final void doLiveLogin(String roomId, String liveUserName, String liveUserPwd) {
        LoginStatusListener listener = DWLiveCoreHandler.getInstance().getLoginStatusListener();
        if (listener != null) {
            listener.onStartLogin();
        }
        LoginInfo info = new LoginInfo();
        info.setRoomId(roomId);
        info.setUserId("YOUR_CC_USER_ID");
        info.setViewerName(liveUserName);
        info.setViewerToken(liveUserPwd);
        // The login parameters and callback are registered first, and startLogin then starts the
        // login whose outcome arrives in onLogin or onException.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                if (listener != null) {
                    listener.onLoginSuccess(LoginType.LIVE);
                }
            }

            @Override
            public void onException(DWLiveException e) {
                if (listener != null) {
                    listener.onLoginFailed(e.getLocalizedMessage());
                }
            }
        }, info);
        DWLive.getInstance().startLogin();
    }

    /**
     * Follows the same steps as doLiveLogin but uses the replay SDK. Besides the room id, it needs
     * the live id and the record id of the chosen course.
     */
    final void doReplyLiveLogin(LiveModel.DataBean dataBean, String liveUserName, String liveUserPwd) {
        LoginStatusListener listener = DWReplayCoreHandler.getInstance().getLoginStatusListener();
        if (listener != null) {
            listener.onStartLogin();

        }
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setUserId("YOUR_CC_USER_ID");
        replayLoginInfo.setRoomId(dataBean.getLiveRoomId());
        replayLoginInfo.setLiveId(dataBean.getLiveId());
        replayLoginInfo.setRecordId(dataBean.getLiveBackId());
        replayLoginInfo.setViewerName(liveUserName);
        replayLoginInfo.setViewerToken(liveUserPwd);
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onException(DWLiveException e) {
                if (listener != null) {
                    listener.onLoginFailed(e.getMessage());
                }

            }

            @Override
            public void onLogin(TemplateInfo templateInfo) {
                if (listener != null) {
                    listener.onLoginSuccess(LoginType.REPLAY);
                }
            }
        }, replayLoginInfo);
        DWLiveReplay.getInstance().startLogin();
    }

    private void initLoginStatusListener() {
        DWLiveCoreHandler.getInstance().setLoginStatusListener(this);
        DWReplayCoreHandler.getInstance().setLoginStatusListener(this);
    }

    @Override
    public void onDestroy() {
        // The handler is cleared only if this fragment is still its listener, so a listener that
        // another screen set later stays in place.
        if (DWLiveCoreHandler.getInstance().getLoginStatusListener() == this) {
            DWLiveCoreHandler.getInstance().setLoginStatusListener(null);
        }
        if (DWReplayCoreHandler.getInstance().getLoginStatusListener() == this) {
            DWReplayCoreHandler.getInstance().setLoginStatusListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    public void onStartLogin() {

    }

    @Override
    public void onLoginSuccess(final LoginType type) {
        // The callback can arrive after the fragment has left its activity, and in that case
        // nothing is opened.
        if (getActivity() == null) {
            return;
        }
        // runOnUiThread runs the activity start at once when already on the UI thread, and
        // otherwise posts it to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == LoginType.LIVE) {
                    Navigation.getInstance().startLivePlayActivity(getContext(), "");
                } else if (type == LoginType.REPLAY) {
                    go(ReplayPlayActivity.class);
                }
            }
        });
    }

    @Override
    public void onLoginFailed(String errStr) {
        PlayerUtil.toastInfo(getActivity(), errStr);
    }

    public void go(Class c) {
        startActivity(new Intent(getContext(), c));
    }

    @Override
    public void onCourseTypeSuccess(List<CoursesType.DataBean> data) {

    }

    @Override
    public void onCoursetypeFailed() {
        // The empty text replaces the list only when load-more has already been used.
        if (isloadMore) {
            title.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLiveListSuccess(List<LiveModel.DataBean> data) {
        // Any answer, even an empty page, shows the list and hides the empty text.
        title.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        Log.e(TAG, "onLiveListSuccess: "+data.size());
        // An empty page ends paging: loadMoreFinish(true, false) reports no data and nothing more
        // to load, and mData stays unchanged.
        if (data.size() == 0) {
            content.loadMoreFinish(true, false);
            return;
        }
        // A page with rows keeps load-more open even if it is the last page. Paging stops only
        // when a later request returns no rows.
        content.loadMoreFinish(false, true);
        // A first load replaces mData and a load-more adds to it. For example, 10 rows followed by
        // 10 more gives 20.
        if (isloadMore) {
            mData.addAll(data);
        } else {
            mData.clear();
            mData.addAll(data);
        }
        collegeListAdapter.setData(mData);
    }

    @Override
    public void onLiveListFailed() {
        // A failed request stops paging the same way an empty page does.
        content.loadMoreFinish(true, false);
    }
}
