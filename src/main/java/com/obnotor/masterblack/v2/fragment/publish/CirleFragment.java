/*
 * Lists the published circle posts of the user whose id is stored under "user_id", in a vertical
 * list that loads more pages on scroll, and lets each post be deleted. initView sets up the list,
 * the adapter and its delete callback, then asks DrCircleHomePresenter for page 1. Results come
 * back through onDrCircleSuccess or onDrCircleFailed. page, isLoadMore and mData are shared by the
 * scroll callback, the delete callback and these result callbacks.
 */
package com.obnotor.masterblack.v2.fragment.publish;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.AskExModel;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.publish.MyPublishCircleAdapter;
import com.obnotor.masterblack.v2.presenter.DrCircleHomePresenter;
import com.obnotor.masterblack.v2.view.IDrCircleHomeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CirleFragment extends XFragment<DrCircleHomePresenter> implements IDrCircleHomeView {
    @Override
    public void onSqureSuccess(List<TopicSqureModel.DataBean> model) {}

    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView home;
    @BindView(R.id.tv_empty_collect)
    TextView empty;
    private MyPublishCircleAdapter adapter;
    /**
     * Page index sent with each request; it starts at 1, is raised before each load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Chooses whether a successful result is appended to mData or replaces it; only the load-more
     * listener sets it to true.
     */
    private boolean isLoadMore = false;
    private List<AskExModel> mData = new ArrayList<>();
    @Override
    public void initView() {
        super.initView();
        empty.setVisibility(View.GONE);
        home.setVisibility(View.VISIBLE);
        isLoadMore = false;
        home.setLayoutManager(new LinearLayoutManager(getContext()));
        //上拉加载
        home.useDefaultLoadMore();
        // Flag and page are updated before the request, so the result that comes back is appended
        // and a failure can undo the page step.
        home.setLoadMoreListener(() -> {
                isLoadMore = true;
                page ++;
                mPresenter.getList(SpUtils.getString(this.getContext(),"user_id",""),page,2,"");
        });
        adapter = new MyPublishCircleAdapter(1);
        adapter.setListener(new MyPublishCircleAdapter.IPublishCircleListener() {
            @Override
            public void deleteCircle(int position,String ask_id) {
                mPresenter.deletePublish(SpUtils.getString(CirleFragment.this.getContext(),"user_id",""),ask_id);
                mData.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        home.setAdapter(adapter);
        mPresenter.getList(SpUtils.getString(getContext(),"user_id",""),page,2,"");
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.rv_loadmore;
    }

    @Override
    protected DrCircleHomePresenter createPresenter() {
        return new DrCircleHomePresenter(this);
    }

    @Override
    public void onDrCircleSuccess(List<AskExModel> model) {
        // Tells the load-more footer that the data was not empty. More may follow only when this
        // page was not empty.
        home.loadMoreFinish(false,!model.isEmpty());
        if (isLoadMore) {
            // For example, a first load of 10 items leaves 10 in mData and a later load-more of 5
            // makes 15; a result that is not a load-more clears the list first.
            mData.addAll(model);
        } else {
            mData.clear();
            mData.addAll(model);
        }
        adapter.setData(mData);
    }

    @Override
    public void onDeletePublishSuccess() {
        Toast.makeText(mActivity,"删除成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeletePublishFailed(String msg) {
        Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSqureFailed() {

    }

    @Override
    public void onDrCircleFailed() {
        // Only a load-more failure is handled: page drops back so the next scroll asks for the
        // same page again, and the footer shows an error.
        if (isLoadMore) {
            page --;
            home.loadMoreError(0,"加载失败");
        }
    }
}
