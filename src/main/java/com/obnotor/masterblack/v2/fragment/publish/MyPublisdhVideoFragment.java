/*
 * Shows the user's published videos in a two-column grid that loads more pages on scroll, with a
 * delete action per item. initView sets up the grid and adapter, then loadData requests the
 * current page from VideoPublishPresenter, which answers through onVideoListSuccess or
 * onVideoListFailed. page and isload decide which page is asked for and whether results are
 * appended to mData or replace it. mData is the list the adapter shows and the one the delete
 * callback edits.
 */
package com.obnotor.masterblack.v2.fragment.publish;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.VideoListModel;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.publish.MyPublishVideoAdapter;
import com.obnotor.masterblack.v2.presenter.VideoPublishPresenter;
import com.obnotor.masterblack.v2.view.IVideoPublishView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyPublisdhVideoFragment extends XFragment<VideoPublishPresenter> implements IVideoPublishView {

    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.tv_empty_collect)
    TextView empty;

    private int page = 1;

    /**
     * Set true by the load-more listener and read in onVideoListSuccess to append results instead
     * of replacing them.
     */
    private boolean isload = false;

    private MyPublishVideoAdapter mySVideoAdapter;

    private ArrayList<VideoListModel.DataBean> mData = new ArrayList<>();

    @Override
    protected void attachView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.rv_loadmore;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(() -> {
            page ++;
            isload = true;
            loadData();
        });
                mySVideoAdapter = new MyPublishVideoAdapter();
        mySVideoAdapter.setListener(new MyPublishVideoAdapter.IShortVideoListener() {
            @Override
            public void deleteVideo(int position, String id) {
                mPresenter.deletePublish(SpUtils.getString(MyPublisdhVideoFragment.this.getContext(),"user_id",""),id);
                mData.remove(position);
                // The adapter is given mData again after the removal so its rows follow the
                // shortened list.
                mySVideoAdapter.setData(mData);
            }

            @Override
            public void videoListener(int position, String vid) {

            }
        });
        recyclerView.setAdapter(mySVideoAdapter);
        loadData();
    }

    private void loadData() {
        // Reads page at call time, so the first call asks for page 1 and each load-more call asks
        // for the page just raised.
        mPresenter.getVideoList(SpUtils.getString(getContext(),"user_id",""),page,2);
    }

    @Override
    protected VideoPublishPresenter createPresenter() {
        return new VideoPublishPresenter(this);
    }

    @Override
    public void onVideoListSuccess(List<VideoListModel.DataBean> model) {

            // An empty page marks the footer as empty with nothing more to load and leaves mData
            // as it was.
            if (model.size() == 0) {
                recyclerView.loadMoreFinish(true,false);
                return;
            }
            // Any non-empty page, even a short one, reports that more may follow.
            recyclerView.loadMoreFinish(false, true);
            if (isload) {
                mData.addAll(model);
            } else {
                mData.clear();
                mData.addAll(model);
            }
            mySVideoAdapter.setData(mData);
    }

    @Override
    public void onVideoListFailed() {
        if (isload) {
            // The page step is undone and the footer is told more may follow, so the next scroll
            // retries the same page; a failed first load changes nothing.
            page --;
            recyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onDeletePublishSuccess() {

    }

    @Override
    public void onDeletePublishFailed(String msg) {

    }
}
