/*
 * Shows a paged list of topics in a SwipeMenuRecyclerView, using the default pull-up load-more.
 * initView asks the presenter for page 1. Each load-more request increments page and sets
 * isLoadMore before asking again. The presenter answers through onSqureSuccess or onSqureFailed,
 * which set the list's load-more state. onSqureSuccess also appends to or replaces topicData
 * before handing it to the adapter.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.topic.TopSqureAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.ui.presenter.TopicSqurePresenter;
import com.obnotor.masterblack.ui.view.ITopicSqureView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopicSquareActivity extends XActivity<TopicSqurePresenter> implements ITopicSqureView {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.topic_squre_rv)
    SwipeMenuRecyclerView recyclerView;

    private TopSqureAdapter topSqureAdapter;
    /**
     * The next page number; it starts at 1 and is incremented before each load-more request, so
     * the first pull-up asks for page 2.
     */
    private int page = 1;
    // 是否上拉加载
    private boolean isLoadMore = false;
    /**
     * The accumulated rows across all loaded pages; the adapter is always handed this same list.
     */
    private List<TopicSqureModel.DataBean> topicData = new ArrayList<>();

    @Override
    protected void initView() {
        title.setText("话题广场");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置默认的上拉加载更多
        recyclerView.useDefaultLoadMore();
        // 设置上拉加载监听器
        recyclerView.setLoadMoreListener(() -> {
            // Asks for the next page; isLoadMore makes onSqureSuccess append it to topicData
            // instead of replacing it.
            isLoadMore = true; //上拉加载
            mvpPresenter.getTopSqureData(++page);
        });

        //设置adapter
        topSqureAdapter = new TopSqureAdapter();
        recyclerView.setAdapter(topSqureAdapter);
        // The first request runs with isLoadMore still false, so its result replaces topicData.
        mvpPresenter.getTopSqureData(page);


    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_topic_square;
    }

    @Override
    protected TopicSqurePresenter createPresenter() {
        return new TopicSqurePresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TopicSquareActivity.class);
        return intent;
    }

    @Override
    public void onSqureSuccess(List<TopicSqureModel.DataBean> dataBeans) {
        // loadMoreFinish takes (dataEmpty, hasMore): a non-empty page keeps load-more active,
        // while an empty one, for example a third page with 0 rows, reports no more data.
        if (dataBeans.size() > 0) {
            recyclerView.loadMoreFinish(false, true);
        } else {
            recyclerView.loadMoreFinish(true, false);
        }
        // Appends when the answer is for a load-more request, and otherwise clears first so a
        // fresh first page does not stack on old rows.
        if (isLoadMore) {
            topicData.addAll(dataBeans);
        } else {
            topicData.clear();
            topicData.addAll(dataBeans);
        }
        topSqureAdapter.setTopciDate(topicData);
    }

    @Override
    public void onSqureFailed() {
        // A failed request reports the list as empty with nothing more to load, which ends the
        // load-more indicator.
        recyclerView.loadMoreFinish(true, false);
    }


}
