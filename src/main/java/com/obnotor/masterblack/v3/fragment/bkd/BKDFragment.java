/*
 * Shows a paged, pull-to-refresh list of videos for one course category, fetched through
 * IBKDPresenter.loadBkd and returned to onBkdSuccess or onBkdFailed. The category values come from
 * the arguments set by newInstance and are read again in each onResume, which also restarts from
 * page 1. Pull-down refresh resets to page 1 and replaces the list, while pull-up load-more
 * increments page and appends; isload tells the callbacks which mode produced the response.
 * Playback goes through the shared NiceVideoPlayerManager and is released on pause, when the
 * playing row is recycled, and on a PlayerPauseBean event. Sharing opens a two-target panel, and a
 * successful share marks the shared row.
 */
package com.obnotor.masterblack.v3.fragment.bkd;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obnotor.masterblack.App;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.BKDModel;
import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.bean.PlayerPauseBean;
import com.obnotor.masterblack.mplayer.NiceVideoPlayerManager;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.utils.DataSet;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.MyBKDAdapter;
import com.obnotor.masterblack.v2.presenter.IBKDPresenter;
import com.obnotor.masterblack.v2.view.IBKDView;
import com.obnotor.masterblack.widget.ProgressLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BKDFragment extends XFragment<IBKDPresenter> implements IBKDView {
    @BindView(R.id.rv_bkd)
    RecyclerView bkd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.progresslatout)
    ProgressLayout progressLayout;
    private MyBKDAdapter myBKDAdapter;
    /**
     * Page last requested, starting at 1; load-more raises it before the request and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * Row of the item being shared, set by the adapter's share callback before the panel opens and
     * read when the share succeeds.
     */
    private int position = 0;
    /**
     * True while the pending request is a load-more, so the callbacks append to the list instead
     * of replacing it.
     */
    private boolean isload = false;
    private String pro = "";

    private String mVideoId = "";
    private String userId = "";
    private String address = "";

    private String MiniSubclassName = "";

    private App app;

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // Marks the row saved in position as shared; that field was set just before the panel
            // opened.
            myBKDAdapter.setShareSuccess(position);

            Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getContext(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void attachView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.bkd_video_fragment;
    }

    /**
     * A single list instance, handed to the adapter on every response; it is cleared and refilled
     * on refresh and extended on load-more.
     */
    private List<BKDModel.DataBean> mData = new ArrayList<>();

    public static BKDFragment newInstance(String courseTypeSubclassId, String MiniSubclassName) {
        Bundle args = new Bundle();
        // "PRO" and "THREE" are read back in onResume as pro and MiniSubclassName and sent with
        // every request.
        args.putString("PRO", courseTypeSubclassId);
        args.putString("THREE", MiniSubclassName);
        BKDFragment fragment = new BKDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // The application object must be an App; it supplies getDRMServer() for the adapter.
        app = (App) getActivity().getApplication();


        // User id and upload address are read once here and sent unchanged with every request; an
        // empty string is used when nothing is stored.
        userId = SpUtils.getString(getContext(), "user_id", "");
        address = SpUtils.getString(getContext(), "upload_address", "");

        DataSet.init(getContext());
        bkd.setLayoutManager(new LinearLayoutManager(getContext()));
        bkd.setHasFixedSize(true);
        myBKDAdapter = new MyBKDAdapter(getActivity(),app.getDRMServer());
        bkd.setAdapter(myBKDAdapter);

        // When a row is recycled and its player is the one the manager is playing, playback is
        // released so it does not continue off-screen. The cast assumes every holder in this list
        // is a MyBKDViewHolder.
        bkd.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                MyBKDAdapter.MyBKDViewHolder viewHolder = (MyBKDAdapter.MyBKDViewHolder) holder;
                if (viewHolder.player == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 2 is shown, load-more sets page to 3 and requests it,
                // and onBkdSuccess then appends the result.
                isload = true;
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isload = false;
                loadData();
                // The refresh indicator closes right after the request is sent, without waiting
                // for the response.
                smartRefreshLayout.finishRefresh();
            }
        });

        // Stores the row and video id before opening the share panel, because umShareListener
        // reads position when the share completes.
        myBKDAdapter.setShareClock((position, videoId, drmUrl, title, imgUrl) -> {
            mVideoId = videoId;
            this.position = position;
            share(getActivity(), AppUtils.shareUrl(videoId, drmUrl), title, imgUrl);
        });

        // Registered here and unregistered in onDestroy; this is what lets BkdPause receive
        // PlayerPauseBean events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the arguments and resetting to page 1 on every resume means each return to this
        // fragment reloads the first page and replaces the list.
        Bundle bundle = getArguments();
        pro = bundle.getString("PRO");

        MiniSubclassName = bundle.getString("THREE");

        page = 1;
        isload = false;
        loadData();
    }

    private void loadData() {
        mPresenter.loadBkd(userId, address, pro, page, MiniSubclassName);
    }


    @Override
    protected IBKDPresenter createPresenter() {
        return new IBKDPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    public void share(Activity activity, String url, String title, String imgUrl) {
        UMImage image = new UMImage(activity, imgUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);

        web.setDescription("示例学堂");//描述

        // Offers only the WEIXIN and WEIXIN_CIRCLE targets and reports the outcome to
        // umShareListener.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

    @Override
    public void onCourseSubSuccess(List<CourseSubModel.DataBean> data) {

    }

    @Override
    public void onCourseSubFailed() {

    }

    @Override
    public void onBkdSuccess(List<BKDModel.DataBean> bkdModels) {

        if (isload) {
            // On load-more, a null response adds nothing but still closes the load-more indicator.
            if (bkdModels != null) {
                mData.addAll(bkdModels);
            }
            smartRefreshLayout.finishLoadMore();
        } else {
            // On refresh, a null or empty response shows the progress layout's error view with the
            // no-data message, and the list is still cleared below so old rows do not remain.
            if (bkdModels != null && bkdModels.size() > 0) {
                progressLayout.showContent();
            } else {
                progressLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                progressLayout.showErrorContent("当前专业暂无数据");
            }
            mData.clear();
            if (bkdModels != null) {
                mData.addAll(bkdModels);
            }
        }
        // Hands the adapter the same mData instance on every response.
        myBKDAdapter.setData(mData);
    }

    @Override
    public void onBkdFailed() {
        if (isload) {
            // Rolls page back so the next load-more asks for the same page again. For example, a
            // failed request for page 3 leaves page at 2, and the next pull-up requests 3.
            // finishLoadMore(false) ends the indicator as a failed load.
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
        // Rows already loaded stay visible after a failure; only an empty list falls back to the
        // error view.
        if (mData != null && mData.size() > 0) {
            progressLayout.showContent();
        } else {
            progressLayout.showError(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            progressLayout.showErrorContent("当前专业暂无数据");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment leaves the foreground.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * 某些页面退出关闭满屏
     */

    @Subscribe
    public void BkdPause(PlayerPauseBean playerPauseBean) {
        // Only events whose isPause is true release the player.
        if (playerPauseBean.isPause())
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
