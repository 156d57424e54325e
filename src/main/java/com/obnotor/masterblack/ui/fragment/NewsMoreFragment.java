/*
 * Paged list of news titles for one course type name, with pull-to-refresh and load-more. loadData
 * asks NewsMorePresenter for the current page and the type name. onNewsMoreSuccess and
 * onNewsMoreFailed update the shared news list, the empty label and the refresh layout. The
 * listener sets the isload field before each request, and it decides whether a result replaces or
 * extends the list. Tapping a row opens that article through Navigation.startWebActivity.
 */
package com.obnotor.masterblack.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.NewsMoreModel;
import com.obnotor.masterblack.ui.presenter.NewsMorePresenter;
import com.obnotor.masterblack.ui.view.INewsMoreView;
import com.obnotor.masterblack.utils.Navigation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The news of one course type (a tab of NewsMoreActivity and NewsFragment); a row opens the
 * article in WebActivity.
 */
public class NewsMoreFragment extends XFragment<NewsMorePresenter> implements INewsMoreView {

    private SmartRefreshLayout refresh;
    private TextView empty;
    private NewsAdapter adapter;
    /**
     * NewsAdapter reads this list directly, so each change is followed by notifyDataSetChanged.
     */
    private List<NewsMoreModel.DataBean> news = new ArrayList<>();
    private String typeName;
    /**
     * The 1-based page of the most recent request.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more; false for the first load and for refreshes.
     */
    private boolean isload = false;

    public static NewsMoreFragment newInstance(String courseTypeName) {
        Bundle b = new Bundle();
        b.putString("TYPE", courseTypeName);
        NewsMoreFragment fragment = new NewsMoreFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_news_more;
    }

    @Override
    protected NewsMorePresenter createPresenter() {
        return new NewsMorePresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be made through newInstance, or getArguments() is null here.
        typeName = getArguments().getString("TYPE");
        empty = view.findViewById(R.id.tv_news_more_empty);
        refresh = view.findViewById(R.id.srl_news_more);
        RecyclerView list = view.findViewById(R.id.rv_news_more);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsAdapter();
        list.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isload = false;
                // A refresh asks for page 1 again, and its result replaces the list.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isload = true;
                // The page is raised before the request: after page 2, a load-more asks for 3, and
                // onNewsMoreFailed steps it back.
                page++;
                loadData();
            }
        });
        // The first load runs with isload false, so its result replaces the empty list.
        loadData();
    }

    /** The third argument goes out as contentType; "" asks for every kind of news. */
    private void loadData() {
        mPresenter.getNewsMore(page, typeName, "");
    }

    @Override
    public void onNewsMoreSuccess(List<NewsMoreModel.DataBean> rows) {
        // A refresh result replaces the rows; a load-more result is appended.
        if (!isload) {
            news.clear();
        }
        news.addAll(rows);
        adapter.notifyDataSetChanged();
        empty.setVisibility(news.isEmpty() ? View.VISIBLE : View.GONE);
        refresh.finishRefresh();
        // An empty page during load-more stops paging; an empty refresh only shows the empty
        // label.
        if (isload && rows.isEmpty()) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onNewsMoreFailed() {
        // Rows already shown stay on failure; the empty label appears only if there are none.
        empty.setVisibility(news.isEmpty() ? View.VISIBLE : View.GONE);
        refresh.finishRefresh();
        // This undoes the load-more increment, so the same page is asked for next time. A failed
        // refresh leaves page untouched.
        if (isload) {
            page--;
        }
        // Passing false reports the load-more as failed.
        refresh.finishLoadMore(false);
    }

    private class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

        @NonNull
        @Override
        public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_more_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
            NewsMoreModel.DataBean item = news.get(position);
            holder.title.setText(item.getTitle());
            // A new listener is set on every bind and captures that position's item, so a recycled
            // row opens the article it now shows.
            holder.itemView.setOnClickListener(v ->
                    Navigation.getInstance().startWebActivity(holder.itemView.getContext(), item.getId()));
        }

        @Override
        public int getItemCount() {
            return news.size();
        }

        class NewsViewHolder extends RecyclerView.ViewHolder {
            TextView title;

            NewsViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_news_more_title);
            }
        }
    }
}
