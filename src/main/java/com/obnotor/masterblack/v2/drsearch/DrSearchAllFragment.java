/*
 * Fills the "all" tab of the search screen. On every resume and on every HomeSearchBean event, it
 * asks the presenter for page 1 with the current query and an empty type, then passes the whole
 * answer to the adapter. EventBus registration happens in initView and is removed in onDestroy, so
 * events arrive only between those two points. The empty-text view is hidden once and never shown
 * again here.
 */
package com.obnotor.masterblack.v2.drsearch;

import android.support.v7.widget.LinearLayoutManager;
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

public class DrSearchAllFragment extends XFragment<DrCircleSearchPresenter> implements IDrCircleSearchView {
    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_empty_collect)
    TextView empty;
    /**
     * Never changes, so every request asks for page 1.
     */
    private int page = 1;
    /**
     * type stays empty for this tab, while the job tab sends "2".
     */
    private String searchName = "",type="";
    private MyDrCircleSearchAdapter adapter;
    @Override
    protected void attachView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.rv_loadmore;
    }

    @Override
    public void initView() {
        super.initView();
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        empty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyDrCircleSearchAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, using the latest query kept in searchName.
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
        // The whole data bean goes to the adapter, with no empty check in this tab.
        adapter.setData(dataBean);
    }

    @Override
    public void onDrSearchCircleFailed() {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void search(HomeSearchBean bean){
        searchName = bean.getSearchContent();
        loadData();
    }
}
