/*
 * Lists job postings page by page through JobListPresenter, showing them in a
 * SwipeMenuRecyclerView with a RecruitAdapter. The first load asks for page 1 and replaces the
 * list. Each load-more trigger raises the page number, marks isLoad and requests again, so its
 * result is appended. An empty page or a failed request ends load-more on the list.
 */
package com.obnotor.masterblack.v2.ui.job;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.JobModel;
import com.obnotor.masterblack.v2.adapter.RecruitAdapter;
import com.obnotor.masterblack.v2.presenter.JobListPresenter;
import com.obnotor.masterblack.v2.view.IJobListView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多招聘职位界面
 */

public class MoreJobActivity extends XActivity<JobListPresenter> implements IJobListView {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.rv_job_more)
    SwipeMenuRecyclerView recruit;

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

    @Override
    protected void initView() {
        title.setText("求职招聘");
        recruit.setLayoutManager(new LinearLayoutManager(this));
        recruit.useDefaultLoadMore();
        // Paging is one-based, so the first load-more after the initial load requests page 2.
        recruit.setLoadMoreListener(() -> {
            page++;
            isLoad = true;
            loadData();
        });
        recruitAdapter = new RecruitAdapter();
        recruit.setAdapter(recruitAdapter);
        // The initial request runs with page 1 and isLoad false, so its result replaces mData
        // rather than being appended.
        loadData();
    }

    //加载数据
    private void loadData() {
        // The map is reused across requests, so it is cleared to send only the current parameters.
        map.clear();
        // The userId parameter is sent empty here, whereas MyPublishJobActivity fills it with the
        // stored user id.
        map.put("userId", "");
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
        // Paging stops only when a page comes back with zero items; any non-empty page, even a
        // short one, keeps load-more enabled.
        if (list.size() == 0) {
            recruit.loadMoreFinish(true, false);
        } else {
            recruit.loadMoreFinish(false, true);
        }
        // Once a load-more has happened, isLoad stays true, so every later success is appended to
        // mData.
        if (isLoad) {
            mData.addAll(list);
        } else {
            mData.clear();
            mData.addAll(list);
        }
        // The adapter receives the same mData list on every call.
        recruitAdapter.setData(mData);
    }

    @Override
    public void onJobListFailed() {
        // A failure ends load-more the same way an empty page does.
        recruit.loadMoreFinish(true, false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_job_more;
    }
}
