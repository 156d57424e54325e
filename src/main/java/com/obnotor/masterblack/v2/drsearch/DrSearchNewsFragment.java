/*
 * Shows news search results in a list and reloads it when a search event arrives. Setup registers
 * on the event bus, shows the list, attaches a SearchCircleAdapter and asks the presenter for page
 * 1 with an empty search term and type "1". The presenter reports back through
 * onDrSearchCircleSuccess, which switches between the list and the empty-state text and hands the
 * news items to the adapter. Each HomeSearchBean posted on the bus triggers a new request with its
 * search content. Events reach search only between registration in initView and unregistration in
 * onDestroy.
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

public class DrSearchNewsFragment extends XFragment<DrCircleSearchPresenter> implements IDrCircleSearchView {
    private static final String TAG = "DrSearchNewsFragment";
    /**
     * Request page number; nothing in this class changes it, so every request asks for page 1.
     */
    private int page = 1;
    private String searchName = "";
    /**
     * Type value sent with every presenter request made here.
     */
    private String type = "1";
    private SearchCircleAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.rv_loadmore;
    }

    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_empty_collect)
    TextView empty;

    @Override
    public void initView() {
        super.initView();
        // Registration lets search(HomeSearchBean) receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        empty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchCircleAdapter();
        recyclerView.setAdapter(adapter);
        // The first load uses the empty searchName, before any search event has arrived.
        mPresenter.getCircleSearch(page, searchName, type);
    }

    @Override
    protected void attachView() {

    }


    @Override
    protected DrCircleSearchPresenter createPresenter() {
        return new DrCircleSearchPresenter(this);
    }


    @Override
    public void onDrSearchCircleSuccess(DrSearchModel.DataBean newsList) {
        // A null list and an empty list both show the empty text; the list is still handed to the
        // adapter below, which treats null as empty.
        if (newsList.getNewsList() == null || newsList.getNewsList().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
        adapter.setData(newsList.getNewsList());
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
    public void search(HomeSearchBean bean) {
        mPresenter.getCircleSearch(page, bean.getSearchContent(), type);
    }

}
