/*
 * Shows the doctor's videos in a two-column grid and loads them one page at a time through
 * VideoListPresenter, keyed by the stored "user_id". initView sends the request for page 1, and
 * the list's load-more callback raises page, sets isload and sends the next request. Replies
 * arrive in onVideoListSuccess or onVideoListFailed, which either replace or extend mData and pass
 * it to the adapter. Tapping a video opens the player with that video's url.
 */
package com.obnotor.masterblack.v2.ui;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.NewsMoreModel;
import com.obnotor.masterblack.model.VideoListModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.home.MySVideoAdapter;
import com.obnotor.masterblack.v2.presenter.VideoListPresenter;
import com.obnotor.masterblack.v2.view.IVideoListView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生视频列表
 */
public class DrVideoListActivity extends XActivity<VideoListPresenter> implements IVideoListView {
    private MySVideoAdapter mySVideoAdapter;
    @BindView(R.id.srv_home_video)
    SwipeMenuRecyclerView video;
    @BindView(R.id.tv_title_name)
    TextView title;
    /**
     * Page number for the next request. It starts at 1 and drops back by one when a load-more
     * returns nothing or fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Once a load-more succeeds this stays true, so every later reply is appended. Only an empty
     * page sets it back to false.
     */
    private boolean isload = false;//判断点击加载更多
    private ArrayList<VideoListModel.DataBean> mData = new ArrayList<>();


    @Override
    protected void initView() {
        title.setText("医视频");
        mySVideoAdapter = new MySVideoAdapter();
        video.useDefaultLoadMore();
        video.setLoadMoreListener(() -> {
            page++;
            isload = true;
            mvpPresenter.getVideoList(SpUtils.getString(this, "user_id", ""), page, 1);
        });
        // Two spans; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        video.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        video.setAdapter(mySVideoAdapter);
        mySVideoAdapter.setListener((x, url) -> {
            Navigation.getInstance().startPlayerActivity(this, url, "", "", "", "");
        });
        mvpPresenter.getVideoList(SpUtils.getString(this, "user_id", ""), page, 1);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }


    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    public void onNewsMoreSuccess(List<NewsMoreModel.DataBean> data) {

    }

    @Override
    public void onZanSuccess() {

    }

    @Override
    public void onZanFailed(String msg) {

    }

    @Override
    public void onVideoListSuccess(List<VideoListModel.DataBean> data) {
        // Example: page 2 comes back empty, so page returns to 1, the list is told it got no data
        // and has no more, and mData keeps the page-1 items.
        if (data.size() == 0) {//没数据了
            page--;
            isload = false;
            video.loadMoreFinish(true, false);
            return;
        }
        video.loadMoreFinish(false, true);
        // A load-more reply is appended to the items already shown. Any other reply replaces them,
        // so a first load never shows duplicates.
        if (isload) {//点击了加载更多
            mData.addAll(data);
        } else {//普通的请求数据
            mData.clear();
            mData.addAll(data);
        }
        mySVideoAdapter.setData(mData);
    }

    @Override
    public void onVideoListFailed() {
        // Only a failed load-more undoes the page increment and re-arms loading. A failed first
        // request leaves page and the list as they were.
        if (isload) {
            page--;
            video.loadMoreFinish(false, true);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_dr_video_list;
    }


}
