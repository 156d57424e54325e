/*
 * Shows a paged list of job posts in a swipe-menu list and filters it by a category picked in a
 * radio group. Every request goes through loadData, which fills the shared map from the page and
 * category fields and hands it to JobListPresenter, and the result comes back through
 * onJobListSuccess or onJobListFailed. The page and isLoad fields are shared by the load-more
 * listener, the radio listener and the callbacks, and they decide whether a result replaces or
 * extends mData. The adapter is set before the first loadData, and the zh button is checked before
 * the radio listener is attached, so that first check starts no extra request.
 */
package com.obnotor.masterblack.v2.fragment.circle;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.JobModel;
import com.obnotor.masterblack.utils.PlayerUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.RecruitAdapter;
import com.obnotor.masterblack.v2.presenter.JobListPresenter;
import com.obnotor.masterblack.v2.ui.job.ApplyJobActivity;
import com.obnotor.masterblack.v2.ui.job.MyPublishJobActivity;
import com.obnotor.masterblack.v2.view.IJobListView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecruitFragment extends XFragment<JobListPresenter> implements IJobListView {

    private RecruitAdapter recruitAdapter;

    private static final String TAG = "RecruitFragment";

    @BindView(R.id.rv_recruit)
    SwipeMenuRecyclerView recruit;

    @BindView(R.id.rg_type_position)
    RadioGroup type;

    @BindView(R.id.rb_zh_position)
    RadioButton zh;

    /**
     * 1-based page sent as the page parameter. Load-more raises it and a category change sets it
     * back to 1.
     */
    private int page = 1;

    /**
     * True once a load-more has run, so results are appended. A category change sets it back to
     * false.
     */
    private boolean isLoad = false;

    /**
     * Empty for the all-categories button, otherwise one of two fixed strings set in the radio
     * listener.
     */
    private String category = "";
    /**
     * Sent as the position parameter. Nothing here assigns it, so it stays empty.
     */
    private String position = "";
    /**
     * Reused for every request and cleared first, so no key from an earlier request is left
     * behind.
     */
    private Map<String, String> map = new HashMap<>();
    private List<JobModel> mData = new ArrayList<>();
    private String userId;

    @Override
    public void initView() {
        super.initView();
        userId = SpUtils.getString(getActivity(), "user_id", "");
        recruit.setLayoutManager(new LinearLayoutManager(getContext()));
        recruit.useDefaultLoadMore();
        // Each scroll to the end asks for the next page (for example, page 1 becomes 2) and marks
        // the load as an append.
        recruit.setLoadMoreListener(() -> {
            page++;
            isLoad = true;
            loadData();
        });
        recruitAdapter = new RecruitAdapter();
        recruit.setAdapter(recruitAdapter);
        // Checked before the listener below is attached, so it sends no request of its own. The
        // loadData after it fetches page 1 with an empty category.
        zh.setChecked(true);
        loadData();
        type.setOnCheckedChangeListener(new MyOnCheckChangeListener());


    }

    private void loadData() {
        Log.e(TAG, "loadData: " );
        map.clear();
        map.put("userId", "");
        map.put("page", page + "");
        map.put("category", category);
        map.put("position", position);
        mPresenter.getJobList(map);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected JobListPresenter createPresenter() {
        return new JobListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.recruit_fragment;
    }

    private class MyOnCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // A new category starts again from its first page and replaces the rows.
            page = 1;
            isLoad = false;
            // page and isLoad are reset before this switch, so an id not listed here still resets
            // them but sends no request.
            switch (checkedId) {
                case R.id.rb_zh_position:
                    category = "";
                    loadData();
                    break;
                case R.id.rb_qz_only:
                    category = "求职";
                    loadData();
                    break;
                case R.id.rb_zp_only:
                    category = "招聘";

                    loadData();
                    break;
            }
        }
    }

    @Override
    public void onJobListSuccess(List<JobModel> data) {
        Log.e(TAG, "onJobListSuccess: "+data.size() );
        // An empty first page clears mData and the adapter. An empty later page changes neither.
        // Both end load-more with (true, false).
        if (data.size() == 0) {
            if (!isLoad) {
                mData.clear();
                recruitAdapter.setData(mData);
            }
            recruit.loadMoreFinish(true, false);
            return;
        }
        recruit.loadMoreFinish(false, true);
        // After a load-more (until the category changes) a result is added to the end. Otherwise
        // the list is replaced.
        if (isLoad) {
            mData.addAll(data);
        } else {
            mData.clear();
            mData.addAll(data);
        }
        recruitAdapter.setData(mData);
    }

    @Override
    public void onJobListFailed() {
        // A failure ends load-more the same way an empty page does. mData is left as it was, and
        // page keeps the increment made by the listener.
        recruit.loadMoreFinish(true, false);
    }



    @OnClick({R.id.cl_recruit_apply, R.id.cl_recruit_publish})
    void recruitClick(View v) {
        // Read again on every click, so a login or logout since initView is taken into account.
        String userId = SpUtils.getString(getActivity(), "user_id", "");
        // An empty stored id counts as not logged in. A toast is shown and neither screen opens.
        if (userId.equals("")) {
            PlayerUtil.toastInfo(getActivity(), "您尚未登录,请登录后进行操作");
            return;
        }
        switch (v.getId()) {
            case R.id.cl_recruit_apply:
                toClass(getContext(), ApplyJobActivity.class);
                break;
            case R.id.cl_recruit_publish:
                toClass(getContext(), MyPublishJobActivity.class);
                break;
        }
    }


}
