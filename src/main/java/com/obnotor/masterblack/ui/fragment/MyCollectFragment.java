/*
 * One tab of the user's favourites, for the product type given to newInstance. loadData builds a
 * request map of user id, product type and page, and passes it to CollectPresenter along with an
 * append flag. Each callback receives a flag as isControl, which decides whether the result
 * replaces or extends collects. After every change the whole list is handed to MyCollectAdapter.
 * page holds the last requested 1-based page and is rolled back when a load-more fails.
 */
package com.obnotor.masterblack.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyCollectAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.CollectModel;
import com.obnotor.masterblack.ui.presenter.CollectPresenter;
import com.obnotor.masterblack.ui.view.ICollectView;
import com.obnotor.masterblack.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏, one product type per tab: "0" goods, "1" courses, "2" articles.
 */
public class MyCollectFragment extends XFragment<CollectPresenter> implements ICollectView {

    private SmartRefreshLayout refresh;
    private TextView empty;
    private MyCollectAdapter adapter;
    /**
     * Rows gathered across all loaded pages; the adapter receives this list through setData.
     */
    private List<CollectModel.DataBean> collects = new ArrayList<>();
    private String productType;
    private int page = 1;

    public static MyCollectFragment newInstance(String productType) {
        Bundle b = new Bundle();
        b.putString("TYPE", productType);
        MyCollectFragment fragment = new MyCollectFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be made through newInstance, or getArguments() is null here.
        productType = getArguments().getString("TYPE");
        empty = view.findViewById(R.id.tv_my_collect_empty);
        refresh = view.findViewById(R.id.srl_my_collect);
        RecyclerView list = view.findViewById(R.id.rv_my_collect);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyCollectAdapter(getContext(), productType);
        list.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again at page 1 and passes false, so its result replaces the
                // list.
                page = 1;
                loadData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and true marks the result for appending.
                page++;
                loadData(true);
            }
        });
        loadData(false);
    }

    private void loadData(boolean isload) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SpUtils.getString(getContext(), "user_id", ""));
        map.put("productType", productType);
        // The page travels as a decimal string, for example "3".
        map.put("page", page + "");
        // The append flag travels with the request rather than living in a field, unlike the other
        // paged lists.
        mPresenter.getCollectData(map, isload);
    }

    @Override
    public void onCollectSuccess(List<CollectModel.DataBean> model, boolean isControl) {
        // A refresh result clears the list first; a load-more result is added after the rows
        // already held.
        if (!isControl) {
            collects.clear();
        }
        collects.addAll(model);
        adapter.setData(collects);
        empty.setVisibility(collects.isEmpty() ? View.VISIBLE : View.GONE);
        refresh.finishRefresh();
        // An empty load-more page ends paging; an empty refresh only shows the empty label.
        if (isControl && model.isEmpty()) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onCollectFailed(String message, boolean isControl) {
        // After a failed load of page 3, page returns to 2, so the next load-more asks for 3
        // again. A failed refresh leaves page at 1.
        if (isControl && page > 1) {
            page--;
        }
        empty.setVisibility(collects.isEmpty() ? View.VISIBLE : View.GONE);
        refresh.finishRefresh();
        // Passing false marks the load-more as failed rather than finished.
        refresh.finishLoadMore(false);
    }
}
