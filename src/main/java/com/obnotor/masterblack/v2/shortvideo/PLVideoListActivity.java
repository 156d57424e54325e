/*
 * Plays a list of short videos in a RecyclerView, with one player per row that is set up and
 * started when the row is attached to the window and released when it is detached. The list opens
 * on the page, rows and position passed in the intent. A pull down jumps back to page 1 and a pull
 * up asks the presenter for the next page, with isload recording which pull is pending so that
 * onVideoListSuccess or onVideoListFailed can close the right one. Each loaded page replaces the
 * adapter's rows rather than adding to them. Like taps toggle the row locally and then report
 * through IShortVideoClickListener to the presenter; likes, comments and sharing need a stored
 * user_id.
 */
package com.obnotor.masterblack.v2.shortvideo;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.obnotor.masterblack.App;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.NewsMoreModel;
import com.obnotor.masterblack.model.VideoListModel;
import com.obnotor.masterblack.mplayer.NiceVideoPlayer;
import com.obnotor.masterblack.mplayer.NiceVideoPlayerManager;
import com.obnotor.masterblack.mplayer.TxVideoPlayerController;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.PagerLayoutManager;
import com.obnotor.masterblack.utils.PlayerUtil;
import com.obnotor.masterblack.utils.PolyvShareUtils;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.presenter.VideoListPresenter;
import com.obnotor.masterblack.v2.view.IVideoListView;
import com.obnotor.masterblack.widget.dialog.BaseDialogFragment;
import com.obnotor.masterblack.widget.dialog.ShortVideoCommentDialog;
import com.obnotor.masterblack.widget.good.GoodView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IVideoListView so that VideoListPresenter can call back with list results and like
 * results.
 */
public class PLVideoListActivity extends XActivity<VideoListPresenter> implements IVideoListView {

    @BindView(R.id.video_list)
    RecyclerView mVideoListView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;


    /**
     * 视频列表adapter
     */
    private VideoListAdapter mAdapter;




    /**
     * LayoutManager
     */
    private PagerLayoutManager pagerLayoutManager;
    private WindowManager wm;
    private App app;
    private DRMServer drmServerPort;

    /**
     * Last page requested: it starts from the PAGE extra, rises by one per pull up, falls back by
     * one when a pull up fails and resets to 1 on a pull down.
     */
    private int page = 1;

    /**
     * Rows handed over in the DATA extra; when absent the list stays empty until a pull loads a
     * page.
     */
    private ArrayList<VideoListModel.DataBean> mData;

    /**
     * Row to open on, from the POSITION extra; it is also the scroll target when isload is 0.
     */
    private int position;

    /**
     * Pending request: -1 none, 1 pull-down refresh, 2 pull-up load; the result callbacks read it
     * to finish the matching pull and then reset it to -1.
     */
    private int isload = -1;


    /**
     * Set when a page comes back empty and never cleared here, so from then on every pull up ends
     * with no-more-data and a pull down just closes.
     */
    private boolean isEmpty = false;
    private static final String TAG = "PLVideoListActivity";


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black).init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initView() {

        position = getIntent().getIntExtra("POSITION", 0);

        page = getIntent().getIntExtra("PAGE", 1);

        mData=(ArrayList<VideoListModel.DataBean>) getIntent().getSerializableExtra("DATA");

        wm = (WindowManager) getSystemService(WINDOW_SERVICE);

        app = (App) getApplication();

        // DRM server given to the players of rows whose type is not 0.
        drmServerPort = app.getDRMServer();

        mAdapter = new VideoListAdapter(PLVideoListActivity.this);

        mVideoListView.setHasFixedSize(false);



        pagerLayoutManager = new PagerLayoutManager(this);

        pagerLayoutManager.setItemPrefetchEnabled(true);

        mVideoListView.setLayoutManager(pagerLayoutManager);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e(TAG, "onRefresh: " + page);
                if (isEmpty) {
                    refreshLayout.finishRefresh();
                } else {
                    // Already on page 1 means there is nothing earlier, so the pull just closes;
                    // otherwise it jumps straight to page 1, e.g. from page 4 the next request is
                    // page 1, not page 3.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        Log.e(TAG, "onRefresh: ");
                        page = 1;
                        isload = 1;
                        loadData();
                    }
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isEmpty) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Raised before the request so that loadData sends the new number;
                    // onVideoListFailed undoes it.
                    page += 1;
                    isload = 2;
                    loadData();
                }
            }
        });

        mVideoListView.setAdapter(mAdapter);

        // The adapter has already toggled the row before calling this; count is the like total
        // before the tap, and login is checked again before the presenter is called.
        mAdapter.setiShortVideoClickListener(new IShortVideoClickListener() {
            @Override
            public void zan(String videoId, int count) {
                String user_id = SpUtils.getString(PLVideoListActivity.this, "user_id", "");
                if (user_id.equals("")) {
                    toastShow("请登录");
                    return;
                }
                mvpPresenter.zanAction(user_id, videoId, count, 1);
            }
        });

        // Shows the handed-over rows at once and jumps to the chosen row without a network
        // request.
        if (mData != null) {
            mAdapter.setData(mData);
            mVideoListView.scrollToPosition(position);
        }

    }

    private void loadData() {

        Log.e(TAG, "loadData: page -- "+page );
        Log.e(TAG, "loadData: position --"+position );
        // Always asks for the current page with an empty first argument and 1 as the last; the
        // answer arrives in onVideoListSuccess or onVideoListFailed.
        mvpPresenter.getVideoList("", page, 1);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the players of every holder still in the adapter's attached list.
        mAdapter.stopAll();

    }

    @Override
    public void onVideoListSuccess(List<VideoListModel.DataBean> data) {

        // An empty page leaves the previous page in the adapter and ends the pull.
        if (data.size() == 0) {
            isEmpty = true;
            // isload values 2, 0 and -1 all take the else branch, so any pull that is not a
            // refresh is closed as having no more data.
            if (isload == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            isload = -1;
        } else {
            // The new page replaces what was shown, so rows from earlier pages are dropped.
            mAdapter.setData(data);

            if (isload == 1) {
                // After a refresh the list lands on the last row of page 1, e.g. a 10-row page
                // scrolls to index 9.
                mVideoListView.scrollToPosition(data.size() - 1);
                refreshLayout.finishRefresh();
                isload = -1;
            } else if (isload == 2) {
                // A later page opens at its first row.
                mVideoListView.scrollToPosition(0);
                refreshLayout.finishLoadMore(true);
                isload = -1;
            } else if (isload == 0) {
                mVideoListView.scrollToPosition(position);
                isload = -1;
            }


        }

    }

    @Override
    public void onVideoListFailed() {
        // A failed page is asked for again on the next pull.
        if (isload == 2) {
            // Undoes the increment from onLoadMore, e.g. a failed move from page 3 to 4 sets page
            // back to 3.
            page -= 1;
            refreshLayout.finishLoadMore(false);
        } else if (isload == 1) {
            refreshLayout.finishRefresh();
        }
        isload = -1;
    }

    @Override
    public void onZanSuccess() {

    }

    @Override
    public void onZanFailed(String msg) {
        toastShow(msg);
    }

    @Override
    public void onNewsMoreSuccess(List<NewsMoreModel.DataBean> data) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // 很关键
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }


    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        // When the player manager handles back and returns true, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


    /**
     * Keeps its own copy of the rows and a list of the holders now attached, so that stopAll can
     * reach their players.
     */
    public class VideoListAdapter extends BaseAdapter<VideoListAdapter.MainViewHolder> {


        private Activity activity;
        private GoodView goodView;


        /**
         * Holders between onViewAttachedToWindow and onViewDetachedFromWindow.
         */
        private List<MainViewHolder> mViewHolderList;

        private List<VideoListModel.DataBean> data;

        private IShortVideoClickListener iShortVideoClickListener;

        public int getPos() {
            return pos;
        }

        private int pos = 0;

        public VideoListAdapter(Activity activity1) {
            activity = activity1;
            mViewHolderList = new ArrayList<>();
            goodView = new GoodView(activity);
            data = new ArrayList<>();
        }

        /**
         * Releases and nulls each tracked player; onViewDetachedFromWindow skips a nulled player.
         */
        void stopAll() {
            for (MainViewHolder holder : mViewHolderList) {
                if (holder.player != null) {
                    holder.player.releasePlayer();
                    holder.player = null;
                }
            }
        }


        public void setiShortVideoClickListener(IShortVideoClickListener iShortVideoClickListener) {
            this.iShortVideoClickListener = iShortVideoClickListener;
        }

        /**
         * Clears data and copies the given rows into it, so later changes to the caller's list do
         * not reach the adapter.
         */
        public void setData(List<VideoListModel.DataBean> lives) {
            data.clear();
            data.addAll(lives);
            notifyDataSetChanged();
        }


        @Override
        public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_list_item, parent, false));
        }


        @Override
        public void onBindViewHolder(MainViewHolder holder, int position) {

            Log.e(TAG, "onBindViewHolder: position --"+position);

            VideoListModel.DataBean bean = data.get(position);
            // pathId and type are kept on the holder because onViewAttachedToWindow, which runs
            // after binding, sets up the player from them.
            holder.pathId = bean.getVideoId();
            holder.type = bean.getTypes();
            holder.title.setText(bean.getNickname());
            holder.des.setText(bean.getTitle());
            holder.likeCount.setText("" + bean.getLikeNumber());
            holder.commentCount.setText(bean.getCommentNumber());

            setImage(holder.itemView.getContext(), bean.getHeadImgUrl(), holder.icon, R.mipmap.user);
            setImage(holder.itemView.getContext(), bean.getFirstImage(), holder.txVideoPlayerController.imageView(), R.color.black);

            holder.commentCount.setOnClickListener(v -> commentDialog(bean.getId()));

            holder.circle.setOnClickListener(v -> {
                if (SpUtils.getString(activity, "user_id", "").equals("")) {
                    PlayerUtil.toastInfo(activity, "您尚未登录");
                    return;
                }
                // Sharing needs a stored user_id; both share buttons pass empty texts and the app
                // logo drawable.
                PolyvShareUtils.shareWeChatFriendCircle(holder.itemView.getContext(), "", "",
                        holder.itemView.getContext().getResources().getDrawable(R.mipmap.logo)
                );
            });
            holder.wx.setOnClickListener(v -> {
                if (SpUtils.getString(activity, "user_id", "").equals("")) {
                    PlayerUtil.toastInfo(activity, "您尚未登录");
                    return;
                }
                PolyvShareUtils.shareWeChatFriend(holder.itemView.getContext(),
                        "", "", PolyvShareUtils.DRAWABLE,
                        holder.itemView.getContext().getResources().getDrawable(R.mipmap.logo)
                );

            });

            // Islikes 0 means not liked; any other value shows the liked icon.
            if (bean.getIslikes() == 0) {
                holder.zan.setImageResource(R.mipmap.nozan);
            } else {
                holder.zan.setImageResource(R.mipmap.zan);
            }

            holder.zan.setOnClickListener(view -> {
                if (SpUtils.getString(activity, "user_id", "").equals("")) {
                    PlayerUtil.toastInfo(activity, "您尚未登录");
                    return;
                }
                // The toggle is applied to the bean and the row at once, before any reply from the
                // presenter.
                if (bean.getIslikes() == 0) {
                    holder.zan.setImageResource(R.mipmap.zan);
                    goodView.setImage(getResources().getDrawable(R.mipmap.zan));
                    bean.setLikeNumber(bean.getLikeNumber() + 1);
                    holder.likeCount.setText("" + bean.getLikeNumber());
                    bean.setIslikes(1);
                    goodView.show(holder.zan);
                } else {
                    bean.setIslikes(0);
                    holder.zan.setImageResource(R.mipmap.nozan);
                    goodView.setImage(getResources().getDrawable(R.mipmap.nozan));
                    bean.setLikeNumber(bean.getLikeNumber() - 1);
                    holder.likeCount.setText("" + bean.getLikeNumber());
                    goodView.show(holder.zan);
                }
                // The count sent is the total before this tap: liking at 5 shows 6 and sends 5;
                // unliking at 6 shows 5 and sends 6.
                if (iShortVideoClickListener != null) {
                    if (bean.getIslikes() == 1) {
                        iShortVideoClickListener.zan(bean.getId(), bean.getLikeNumber() - 1);
                    } else {
                        iShortVideoClickListener.zan(bean.getId(), bean.getLikeNumber() + 1);
                    }
                }
            });

            // Tapping the avatar opens the all-short-video screen for the poster's user id.
            holder.icon.setOnClickListener(view-> {

                Navigation.getInstance().startAllShortVideoActivity(holder.itemView.getContext(),
                        bean.getUserId());

            });

        }


        /**
         * Needs a stored user_id; opens the comment dialog for the given video id under the tag
         * COMMENT.
         */
        private void commentDialog(String id) {
            if (SpUtils.getString(activity, "user_id", "").equals("")) {
                PlayerUtil.toastInfo(activity, "您尚未登录");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("VID", id);
            ShortVideoCommentDialog shortVideoCommentDialog =
                    BaseDialogFragment.newInstance(
                            ShortVideoCommentDialog.class, bundle);

            shortVideoCommentDialog.show(getSupportFragmentManager(), "COMMENT");
        }


        /**
         * Each attach sets up the player again and starts it from the beginning, since
         * continueFromLastPosition is false; type 0 rows play without the DRM server.
         */
        @Override
        public void onViewAttachedToWindow(MainViewHolder holder) {
            mViewHolderList.add(holder);
            if (holder.type == 0) {
                holder.player.setUp(holder.pathId,
                        null);
            } else {
                holder.player.setUp(holder.pathId,
                        drmServerPort);
            }

            holder.player.continueFromLastPosition(false);
            holder.player.start();
            // Tapping the row switches between playing and paused; a player in any other state is
            // left alone.
            holder.root.setOnClickListener(view -> {
                if (holder.player.isPlaying()) {
                    holder.player.pause();
                } else if (holder.player.isPaused()) {
                    holder.player.start();
                }
            });
        }

        /**
         * Pauses and releases the player so that a row leaving the window stops playing, then
         * drops the holder from the tracked list.
         */
        @Override
        public void onViewDetachedFromWindow(MainViewHolder holder) {
            if (holder.player != null) {
                holder.player.pause();
                holder.player.releasePlayer();
            }
            mViewHolderList.remove(holder);
        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        /**
         * Holds a row's views and its player; the player gets its own controller once, at
         * creation, and pathId and type are refilled on each bind.
         */
        public class MainViewHolder extends RecyclerView.ViewHolder {
            NiceVideoPlayer player;
            TxVideoPlayerController txVideoPlayerController;
            ImageView icon;
            TextView title;
            TextView des;
            ConstraintLayout cl_cart_short;
            ImageView zan;
            TextView likeCount;
            TextView commentCount;
            ImageView circle;
            ImageView wx;
            ConstraintLayout root;
            TextView name;

            ImageView close;

            String pathId = "";

            int type = 0;

            public MainViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_video_title);
                name = itemView.findViewById(R.id.tv_shortvideo_people_name);
                icon = itemView.findViewById(R.id.iv_video_icon);
                des = itemView.findViewById(R.id.tv_video_des);
                likeCount = itemView.findViewById(R.id.tv_shortvideo_like);
                commentCount = itemView.findViewById(R.id.tv_comment_count);
                circle = itemView.findViewById(R.id.iv_share_circle);
                wx = itemView.findViewById(R.id.iv_share_wx);
                player = itemView.findViewById(R.id.playerSurfaceView);
                zan = itemView.findViewById(R.id.iv_short_zan);
                // The controller also provides the cover ImageView that onBindViewHolder fills
                // with the first frame image.
                txVideoPlayerController = new TxVideoPlayerController(itemView.getContext());
                txVideoPlayerController.setVGBottom(true);
                player.setDefin();
                player.setController(txVideoPlayerController);
                root = itemView.findViewById(R.id.cl_short_root);
                cl_cart_short = itemView.findViewById(R.id.cl_cart_short);
                close=itemView.findViewById(R.id.iv_cart_close);

            }
        }

    }


    /**
     * Receives like taps from the adapter; count is the like total before the tap was applied.
     */
    public interface IShortVideoClickListener {
        void zan(String videoId, int count);
    }


}
