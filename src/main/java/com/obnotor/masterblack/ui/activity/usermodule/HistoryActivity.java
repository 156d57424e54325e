/*
 * Lists the logged-in user's viewing history, page by page. loadData sends the stored user id and
 * the current page to HistoryPresenter. onHistorySuccess and onHistoryFailed update the shared
 * history list, the empty label and the refresh layout. The listener sets the isload flag before
 * each request, and the callback reads it to decide whether a result replaces the list or is
 * appended. Tapping a row opens the courses screen for that row's class id.
 */
package com.obnotor.masterblack.ui.activity.usermodule;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.HistoryModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.presenter.HistoryPresenter;
import com.obnotor.masterblack.v2.view.IHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史: the courses the user has watched, newest first; a row opens its class.
 */
public class HistoryActivity extends XActivity<HistoryPresenter> implements IHistoryView {

    private SmartRefreshLayout refresh;
    private TextView empty;
    private HistoryAdapter adapter;
    /**
     * HistoryAdapter reads this list directly, so each change here is followed by
     * notifyDataSetChanged.
     */
    private List<HistoryModel.DataBean> history = new ArrayList<>();
    /**
     * The 1-based page of the most recent request.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more; false for the first load and for
     * pull-to-refresh.
     */
    private boolean isload = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_history;
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("浏览历史");
        empty = findViewById(R.id.tv_history_empty);
        refresh = findViewById(R.id.srl_history);
        RecyclerView list = findViewById(R.id.rv_history);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter();
        list.setAdapter(adapter);
        // The first page loads as soon as the view is built; isload is still false, so its result
        // replaces the empty list.
        loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isload = false;
                // A refresh starts again from page 1 and its result replaces whatever was shown.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isload = true;
                // The page is raised before the request: after pages 1 and 2 have loaded, a
                // load-more asks for 3, and a failure steps it back to 2.
                page++;
                loadData();
            }
        });
    }

    private void loadData() {
        mvpPresenter.getHistory(SpUtils.getString(this, "user_id", ""), page);
    }

    @Override
    public void onHistorySuccess(List<HistoryModel.DataBean> datas) {
        // A refresh result replaces the list; a load-more result is appended to it.
        if (!isload) {
            history.clear();
        }
        history.addAll(datas);
        adapter.notifyDataSetChanged();
        empty.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
        refresh.finishRefresh();
        // An empty page during load-more ends paging, so the footer stops asking for more. An
        // empty refresh result only shows the empty label.
        if (isload && datas.isEmpty()) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onHistoryFailed() {
        // This undoes the increment from onLoadMore, so the next attempt asks for the same page
        // again. The check keeps page from dropping below 1.
        if (isload && page > 1) {
            page--;
        }
        empty.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
        refresh.finishRefresh();
        // Passing false tells the layout the load-more failed rather than finished.
        refresh.finishLoadMore(false);
    }

    private class HistoryAdapter extends BaseAdapter<HistoryAdapter.HistoryViewHolder> {

        @NonNull
        @Override
        public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
            HistoryModel.DataBean item = history.get(position);
            setImage(holder.itemView.getContext(), item.getImgUrl(), holder.cover, R.mipmap.holder_cover);
            holder.course.setText(item.getCourseName());
            holder.className.setText(item.getClassName());
            holder.time.setText(item.getAddtime());
            // A listener is set on every bind and captures that position's item, so a recycled row
            // opens the class it now shows.
            holder.itemView.setOnClickListener(v ->
                    Navigation.getInstance().startCoursesActivity(holder.itemView.getContext(), item.getClassId(), 0));
        }

        @Override
        public int getItemCount() {
            return history.size();
        }

        class HistoryViewHolder extends RecyclerView.ViewHolder {
            ImageView cover;
            TextView course, className, time;

            HistoryViewHolder(@NonNull View itemView) {
                super(itemView);
                cover = itemView.findViewById(R.id.iv_history_cover);
                course = itemView.findViewById(R.id.tv_history_course);
                className = itemView.findViewById(R.id.tv_history_class);
                time = itemView.findViewById(R.id.tv_history_time);
            }
        }
    }
}
