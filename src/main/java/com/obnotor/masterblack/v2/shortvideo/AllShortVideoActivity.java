/*
 * Shows a user's videos in a two-column grid that loads further pages as the list is scrolled.
 * initView reads the user id, builds the grid and issues the first request; the load-more listener
 * bumps page and sets isload before requesting again. The presenter answers through
 * onVideoListSuccess or onVideoListFailed, which either replace or extend mData and tell the grid
 * whether loading more may continue.
 */
package com.obnotor.masterblack.v2.shortvideo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.NewsMoreModel;
import com.obnotor.masterblack.model.VideoListModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.v2.adapter.home.MySVideoAdapter;
import com.obnotor.masterblack.v2.presenter.VideoListPresenter;
import com.obnotor.masterblack.v2.view.IVideoListView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AllShortVideoActivity extends XActivity<VideoListPresenter> implements IVideoListView {
    public static Intent createIntent(Context context,String userId){

        Intent intent =new Intent (context,AllShortVideoActivity.class);
        // The key must match the one read in initView, or userid stays null.
        intent.putExtra("USERID",userId);
        return intent;
    }


    private MySVideoAdapter mySVideoAdapter;
    private String userid;

    @BindView(R.id.rv_free_content)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected int getLayoutID() {
        return R.layout.live_course_fragment;
    }
    /**
     * Page numbers start at 1; the load-more listener increments this before each later request.
     */
    private int page=1;
    private boolean isload=false;
    private ArrayList<VideoListModel.DataBean> mData =new ArrayList<>();
    @Override
    protected void initView() {
        title.setText("全部视频");
        // Read before the first loadData call below, which sends this id to the presenter.
        userid = getIntent().getStringExtra("USERID");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(() -> {
            page++;
            isload=true;
            loadData();
        });
        mySVideoAdapter = new MySVideoAdapter();
        recyclerView.setAdapter(mySVideoAdapter);
        loadData();
        mySVideoAdapter.setListener(new MySVideoAdapter.IShortVideoListener() {
            @Override
            public void videoListener(int position, String id) {
                Navigation.getInstance().startPlayerActivity(AllShortVideoActivity.this, id, "", "", "", "");
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v-> finish());
    }


    @Override
    public void onNewsMoreSuccess(List<NewsMoreModel.DataBean> list) {

    }

    @Override
    public void onVideoListSuccess(List<VideoListModel.DataBean> items) {

        if(items.size()==0){
            // Empty page: no more data, keep the current list
            recyclerView.loadMoreFinish(true, false);
            return;
        }else {
            // A non-empty page leaves the footer ready to ask for the next one.
            recyclerView.loadMoreFinish(false, true);
        }

        // Once a scroll has set isload, pages are appended; before that, a response replaces the
        // list, e.g. page 1 with 10 items leaves exactly 10.
        if(isload){
            mData.addAll(items);
        }else {
            mData.clear();
            mData.addAll(items);
        }
        mySVideoAdapter.setData(mData);
    }

    @Override
    public void onVideoListFailed() {
        // Only a failed load-more is rolled back: if page 3 fails, page returns to 2, so the next
        // scroll asks for page 3 again.
        if(isload){
            page--;
            recyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onZanSuccess() {

    }

    @Override
    public void onZanFailed(String msg) {

    }

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    private void loadData(){
        mvpPresenter.getVideoList(userid,page,3);
    }
}
