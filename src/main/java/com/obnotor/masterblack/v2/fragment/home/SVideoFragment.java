/*
 * Shows short videos in a two-column staggered grid below a header that holds a flipping news
 * marquee, and opens the player screen when a video is tapped. Video pages are requested from
 * VideoListPresenter on resume, on pull-to-refresh, on load-more and when a RefreshBean arrives
 * over EventBus. onVideoListSuccess uses page to decide whether to replace or extend mData. The
 * fragment registers with EventBus in initView and unregisters in onDestroy, and the news titles
 * requested in initView fill the marquee through onNewsMoreSuccess.
 */
package com.obnotor.masterblack.v2.fragment.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.ComplexItemEntity;
import com.obnotor.masterblack.model.ComplexViewMF;
import com.obnotor.masterblack.model.NewsMoreModel;
import com.obnotor.masterblack.model.VideoListModel;
import com.obnotor.masterblack.model.bean.RefreshBean;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.home.MySVideoAdapter;
import com.obnotor.masterblack.v2.presenter.VideoListPresenter;
import com.obnotor.masterblack.v2.shortvideo.PLVideoListActivity;
import com.obnotor.masterblack.v2.view.IVideoListView;
import com.obnotor.masterblack.widget.ProgressLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SVideoFragment extends XFragment<VideoListPresenter> implements IVideoListView {
    private static final String TAG = "PLVideoListActivity";

    @BindView(R.id.srv_home_video)
    SwipeMenuRecyclerView video;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.progresslayout_video)
    ProgressLayout progressLayout;

    private MySVideoAdapter mySVideoAdapter;
    private MarqueeView marqueeView;
    private ImageView moreNews;
    /**
     * 1-based page of the latest request. Load-more raises it, while refresh, resume and a
     * RefreshBean set it back to 1. A failed later page lowers it again.
     */
    private int page = 1;
    private boolean isload = false;
    /**
     * Set when the latest page came back empty. Load-more then ends at once with no request, until
     * a page that is not empty arrives.
     */
    private boolean isEmpty = false;

    /**
     * Its ArrayList type lets putExtra accept it as a Serializable extra for the player screen.
     */
    private ArrayList<VideoListModel.DataBean> mData = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // The header is built first, so marqueeView is set before onNewsMoreSuccess can use it.
        addHead();
        mySVideoAdapter = new MySVideoAdapter();
        video.useDefaultLoadMore();
        video.setLoadMoreListener(() -> {
            if (isEmpty) {
                video.loadMoreFinish(true, false);
                return;
            }
            page++;
            isload = true;
            mPresenter.getVideoList("", page, 1);
        });
        video.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        video.setAdapter(mySVideoAdapter);
        //短视频item点击
        mySVideoAdapter.setListener((position, data) -> {
            Intent intent = new Intent(getContext(), PLVideoListActivity.class);
            intent.putExtra("POSITION", position);
            intent.putExtra("PAGE", position / 12 + 1);
            intent.putExtra("DATA", mData);
            startActivity(intent);
        });
        mPresenter.getNewsMore(1, "", "3");
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1. The spinner is hidden right away, not when the
                // data arrives.
                isload = false;
                page = 1;
                mPresenter.getVideoList("", page, 1);
                refreshLayout.setRefreshing(false);
            }
        });

    }

    private void addHead() {
        // Inflated with no parent and added as a list header, so it scrolls together with the
        // grid.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.home_msg_item, null);
        video.addHeaderView(headView);
        marqueeView = headView.findViewById(R.id.marqueeView);
        headView.findViewById(R.id.iv_home_news);
        // A tap anywhere on the header opens the news list.
        headView.setOnClickListener(v -> Navigation.getInstance().startNewsMoreActivity(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which replaces the list.
        page = 1;
        mPresenter.getVideoList("", page, 1);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.s_video_fragment;
    }

    @Override
    public void onVideoListSuccess(List<VideoListModel.DataBean> data) {
        // Page 1 replaces mData and chooses between the content view and the empty view. Later
        // pages only append.
        if (page == 1) {
            mData.clear();
            mData.addAll(data);
            if (data.size() == 0) {
                progressLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                progressLayout.showErrorContent("当前专业暂无医视频数据");
            } else {
                progressLayout.showContent();
            }
        } else {
            mData.addAll(data);
        }
        // An empty response marks the end of the list.
        isEmpty = data.size() == 0;
        // An empty page gives (true, false), which ends load-more. Any other page gives (false,
        // true), which leaves load-more open.
        video.loadMoreFinish(isEmpty, !isEmpty);

        mySVideoAdapter.setData(mData);
    }

    @Override
    public void onVideoListFailed() {
        // Only a failed load-more is undone. page steps back, so a failed page 3 leaves page at 2,
        // and the next scroll asks for page 3 again. A failed page 1 changes nothing.
        if (page > 1) {
            page--;
            video.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onZanSuccess() {

    }

    @Override
    public void onZanFailed(String info) {
    }

    @Override
    public void onNewsMoreSuccess(final List<NewsMoreModel.DataBean> data) {
        // Only the titles go into the marquee. The ids stay in data and are looked up by the
        // clicked position.
        List<ComplexItemEntity> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(new ComplexItemEntity(data.get(i).getTitle(), "", ""));
        }
        MarqueeFactory<LinearLayout, ComplexItemEntity> factory = new ComplexViewMF(getContext());
        factory.setData(list);
        marqueeView.setOnItemClickListener(new OnItemClickListener<LinearLayout, ComplexItemEntity>() {
            @Override
            public void onItemClickListener(LinearLayout linearLayout, ComplexItemEntity complexItemEntity, int position) {
                if (data.size() == 0) return;
                Navigation
                        .getInstance()
                        .startWebActivity(getContext(), data.get(position).getId());
            }
        });
        marqueeView.setInAndOutAnim(R.anim.in_top, R.anim.out_bottom);
        marqueeView.setMarqueeFactory(factory);
        marqueeView.startFlipping();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no event reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshVideo(RefreshBean refreshBean) {
        // A false flag does nothing. Unlike the other reloads, this one sends the stored user id.
        if (refreshBean.isRefresh()) {
            page = 1;
            mPresenter.getVideoList(SpUtils.getString(getContext(), "user_id", ""), page, 1);
        }
    }
}
