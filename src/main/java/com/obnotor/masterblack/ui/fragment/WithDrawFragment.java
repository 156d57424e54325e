/*
 * Lists withdrawal records for one state, passed in the arguments, with load-more paging and rows
 * that expand on tap. The presenter is asked for a page by user id, page and state.
 * onWithDrawListSuccess appends the rows or replaces them, depending on isload. Expanded rows are
 * kept as position strings in expands, which is handed to WithDrawRootAdapter after each toggle.
 */
package com.obnotor.masterblack.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.withdraw.WithDrawRootAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.WithDrawModel;
import com.obnotor.masterblack.ui.presenter.WithDrawPresenter;
import com.obnotor.masterblack.ui.view.IWithDrawView;
import com.obnotor.masterblack.utils.SpUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 *
 */
public class WithDrawFragment extends XFragment<WithDrawPresenter> implements IWithDrawView {


    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView root;
    @BindView(R.id.tv_empty_collect)
    TextView empty;

    private WithDrawRootAdapter withDrawRootAdapter;
    /**
     * Positions of expanded rows, kept as strings so that remove("" + position) deletes the
     * matching entry rather than the element at that index.
     */
    private List<String> expands = new ArrayList<>();
    private String state;
    private int page = 1;
    /**
     * Set by the first load-more and not reset in this class, so from then on every successful
     * result is appended.
     */
    private boolean isload = false;
    private List<WithDrawModel.DataBean> dataContent = new ArrayList<>();

    //拿到Bundle 传的值
    public static WithDrawFragment newInstance(String params) {
        Bundle b = new Bundle();
        b.putString("STATE", params);
        WithDrawFragment withDrawFragment = new WithDrawFragment();
        withDrawFragment.setArguments(b);
        return withDrawFragment;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected WithDrawPresenter createPresenter() {
        return new WithDrawPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.rv_loadmore;
    }

    @Override
    public void initView() {
        super.initView();
        expands.clear();
        root.useDefaultLoadMore();
        root.setLayoutManager(new LinearLayoutManager(getContext()));
        root.useDefaultLoadMore();
        /*
         * 上拉加载更多。
         */
        root.setLoadMoreListener(() -> {
            // The page advances before the request, so the first pull asks for page 2.
            isload = true;
            page++;
            mPresenter.getDrawList((String) SpUtils.get(getContext(), "user_id", ""), page, state);
        });

        withDrawRootAdapter = new WithDrawRootAdapter();
        root.setAdapter(withDrawRootAdapter);
        withDrawRootAdapter.setiWithDrawExpand(position -> {
            // Tapping a row toggles its position: for position 3, "3" is added on the first tap
            // and removed on the second.
            if (expands.contains("" + position)) {
                expands.remove("" + position);
            } else {
                expands.add("" + position);
            }
            withDrawRootAdapter.setExpands(expands);
        });

        // Must be read before the request below, which sends it; the load-more listener reads it
        // later, when the user pulls.
        state = getArguments().getString("STATE");
        mPresenter.getDrawList((String) SpUtils.get(getContext(), "user_id", ""), page, state);
    }


    @Override
    public void onWithDrawListSuccess(List<WithDrawModel.DataBean> data) {
        if (isload) {
            dataContent.addAll(data);
        } else {
            dataContent.clear();
            dataContent.addAll(data);
        }
        withDrawRootAdapter.setDataContent(dataContent);
        // Load-more stays on after every success, even for an empty page; only a failed load-more
        // ends paging.
        root.loadMoreFinish(false, true);

    }

    @Override
    public void onWithDrawListFailed() {
        //没有数据了
        if (isload){
            root.loadMoreFinish(true,false);
        }

    }
}
