/*
 * Lists the job postings tied to the stored user id, page by page, through JobListPresenter and a
 * RecruitAdapter. initView reads the id once through SpUtils before the first request, and every
 * request sends it together with the page number. Each load-more trigger raises the page number
 * and appends its result, while the first load replaces the list. An empty page or a failure ends
 * load-more.
 */
package com.obnotor.masterblack.v2.ui.job;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.JobModel;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.RecruitAdapter;
import com.obnotor.masterblack.v2.presenter.JobListPresenter;
import com.obnotor.masterblack.v2.view.IJobListView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的发布
 */

public class MyPublishJobActivity extends XActivity<JobListPresenter> implements IJobListView {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.rv_publish_job)
    SwipeMenuRecyclerView job;

    //招聘适配器
    private RecruitAdapter recruitAdapter;
    //当前页
    private int page = 1;
    //是否是加载更多
    private boolean isLoad = false;
    //请求参数
    private Map<String, String> map = new HashMap<>();
    //数据
    private List<JobModel> mData = new ArrayList<>();

    //用户id
    private String userId;

    @Override
    protected void initView() {
        title.setText("我的发布");
        // The id is read before the first loadData call, because every request sends it; an empty
        // string is used when none is stored.
        userId = SpUtils.getString(this, "user_id", "");
        job.setLayoutManager(new LinearLayoutManager(this));
        job.useDefaultLoadMore();
        // Paging is one-based, so the first load-more requests page 2.
        job.setLoadMoreListener(() -> {
            page++;
            isLoad = true;
            loadData();
        });
        recruitAdapter = new RecruitAdapter();
        job.setAdapter(recruitAdapter);
        loadData();
    }

    //加载数据
    private void loadData() {
        // The map is cleared and filled again on each request, so only the current id and page are
        // sent.
        map.clear();
        map.put("userId", userId);
        map.put("page", page + "");
        mvpPresenter.getJobList(map);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }

    @Override
    protected JobListPresenter createPresenter() {
        return new JobListPresenter(this);
    }

    @Override
    public void onJobListSuccess(List<JobModel> list) {
        // Paging stops only on a page with zero items; any non-empty page keeps load-more enabled.
        if (list.size() == 0) {
            job.loadMoreFinish(true, false);
        } else {
            job.loadMoreFinish(false, true);
        }
        // isLoad is never reset, so after the first load-more every success appends to mData.
        if (isLoad) {
            mData.addAll(list);
        } else {
            mData.clear();
            mData.addAll(list);
        }
        // The whole accumulated list is handed to the adapter, not just the new page.
        recruitAdapter.setData(mData);
    }

    @Override
    public void onJobListFailed() {
        // A failed request ends load-more just as an empty page does.
        job.loadMoreFinish(true, false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_publish_job;
    }
}
