/*
 * Fills the job tab of the search screen by requesting type "2" results for the current query. It
 * requests page 1 in initView, on every resume, and on every HomeSearchBean event. The success
 * callback shows either the job list or the empty text, depending on what arrives. EventBus
 * registration happens in initView and is removed in onDestroy.
 */
package com.obnotor.masterblack.v2.drsearch;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.DrSearchModel;
import com.obnotor.masterblack.model.bean.HomeSearchBean;
import com.obnotor.masterblack.v2.presenter.DrCircleSearchPresenter;
import com.obnotor.masterblack.v2.view.IDrCircleSearchView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrSearchJobFragment extends XFragment<DrCircleSearchPresenter> implements IDrCircleSearchView {
    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_empty_collect)
    TextView empty;
    /**
     * Never changes, so every request asks for page 1.
     */
    private int page = 1;
    /**
     * searchName holds the latest query. type "2" is sent with every request from this tab.
     */
    private String searchName = "",type = "2";
    private MyCircleJobAdapter adapter;
    private static final String TAG = "DrSearchJobFragment";
    @Override
    protected void attachView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.rv_loadmore;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void initView() {
        super.initView();
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        empty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyCircleJobAdapter();
        recyclerView.setAdapter(adapter);
    // Requests as soon as the views are ready. onResume then requests again with the same query
    // and page.
    loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData(){
        mPresenter.getCircleSearch(page,searchName,type);
    }

    @Override
    protected DrCircleSearchPresenter createPresenter() {
        return new DrCircleSearchPresenter(this);
    }

    @Override
    public void onDrSearchCircleSuccess(DrSearchModel.DataBean dataBean) {
        // A null list and an empty list both show the empty text; only a list with jobs reaches the
        // adapter.
        if(dataBean.getJobList()==null||dataBean.getJobList().size()==0){
            // Hides the list and shows the empty text, so a previous result does not stay visible
            // after a search with no jobs.
            recyclerView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            adapter.setData(dataBean.getJobList());
        }
    }

    @Override
    public void onDrSearchCircleFailed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops events reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void search(HomeSearchBean bean){
        Log.e(TAG, "search: " );
        // The query is replaced on each event. An empty query, posted when the box is cleared, is
        // sent as an empty name.
        searchName = bean.getSearchContent();
        loadData();
    }
}
