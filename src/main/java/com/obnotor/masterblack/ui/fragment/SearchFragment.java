/*
 * Shows a shop and product list for one state: first in a default mode, then as results for a
 * search term, with paging. The integer list type tells SearchAdapter which sections to draw.
 * normal and content decide whether requests carry an empty term or the search term. Terms arrive
 * either from a history-tag click in the adapter or from a HomeSearchBean event on the default
 * EventBus; both pass through insertHis, which saves the term and restarts at page 1. Results
 * return to onSearchSuccess, which appends or replaces according to its flag.
 */
package com.obnotor.masterblack.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.SearchAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.db.SearchHistoryDataBase;
import com.obnotor.masterblack.model.SearchResultModel;
import com.obnotor.masterblack.model.bean.HomeSearchBean;
import com.obnotor.masterblack.ui.presenter.SearchPresenter;
import com.obnotor.masterblack.ui.view.ISearchView;
import com.obnotor.masterblack.widget.DefineLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchFragment extends XFragment<SearchPresenter> implements ISearchView {
    private static final String TAG = "SearchFragment";
    @BindView(R.id.rv_search)
    SwipeMenuRecyclerView searchContent;
    private SearchAdapter searchAdapter;
    // 列表项类型：0、1 默认页面，2 搜索结果，3 无结果
    private List<Integer> type = new ArrayList<>();
    /**
     * Filter taken from the arguments and sent with every request.
     */
    private String state = "";
    /**
     * Current page; load-more pre-increments it and a failed later page decrements it.
     */
    private int page = 1;
    private String content = "";
    /**
     * True in default mode, where requests use an empty term and the adapter gets types 0 and 1;
     * false after a search, where requests carry content and the adapter gets type 2.
     */
    private boolean normal = true;
    /**
     * Rows shown so far; later pages are added into its shop and product lists, while a first page
     * replaces the whole object.
     */
    private SearchResultModel.DataBean data = new SearchResultModel.DataBean();
    private ICallBackValue callBackValue;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ICallBackValue, or this cast throws ClassCastException.
        callBackValue = (ICallBackValue) getActivity();
    }

    /**
     * Lets the host activity receive a term tapped in the list.
     */
    public interface ICallBackValue {
        public void SendMessageValue(String strValue);
    }

    //拿到Bundle 传的值
    public static SearchFragment newInstance(String params) {
        Bundle b = new Bundle();
        b.putString("STATE", params);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(b);
        return searchFragment;
    }

    @Override
    protected void attachView() {

    }

    @Override
    public void initView() {
        super.initView();
        state = getArguments().getString("STATE");
        // Paired with unregister in onDestroy; searchAction receives events only between the two.
        EventBus.getDefault().register(this);//注册事件
        searchContent.setVisibility(View.VISIBLE);
        type.clear();
        type.add(0);
        type.add(1);
        searchContent.setLayoutManager(new LinearLayoutManager(getContext()));
        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(getContext());
        searchContent.addFooterView(defineLoadMoreView);
        searchContent.setLoadMoreView(defineLoadMoreView);
        searchContent.setLoadMoreListener(() -> {
            // The pre-increment sends the next page, and loadData picks the term according to
            // normal.
            loadData(++page, true);
        });

        searchAdapter = new SearchAdapter(getContext());
        searchAdapter.setType(type);
        searchContent.setAdapter(searchAdapter);
        // First load: default mode, page 1, result not appended.
        mPresenter.getSearchResult("", state, page, false);

        searchAdapter.setListener(new SearchAdapter.ISearchClickListener() {
            @Override
            public void hisTag(String msg) {
                if (callBackValue != null) {
                    // Hands the tapped term to the activity before searching for it here as well.
                    callBackValue.SendMessageValue(msg);
                }

                insertHis(msg);

            }
        });
    }

    private void loadData(int page, boolean loadMore) {
        if (normal) {
            mPresenter.getSearchResult("", state, page, loadMore);
        } else {
            mPresenter.getSearchResult(content, state, page, loadMore);
        }
    }

    /**
     * This switches to search mode, re-enables load-more and stores the term in history. It then
     * requests the first page.
     */
    private void insertHis(String msg) {
        content = msg;
        normal = false;
        page = 1;
        // Turns load-more back on, since an earlier empty page may have switched it off.
        searchContent.loadMoreFinish(false, true);
        //保存搜索历史
        SearchHistoryDataBase db = new SearchHistoryDataBase(getContext());
        db.save(msg);
        mPresenter.getSearchResult(content, state, page, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册事件
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.search_fragment;
    }

    @Subscribe
    public void searchAction(HomeSearchBean eventBean) {
        String tempContent = eventBean.getSearchContent();
        // A non-empty term starts a search; an empty one returns to default mode at page 1. The
        // equals call needs the content to be non-null.
        if (!tempContent.equals("")) {
            insertHis(tempContent);
        } else {
            type.clear();
            normal = true;
            page = 1;
            mPresenter.getSearchResult("", state, page, false);
        }
    }


    @Override
    public void onSearchSuccess(SearchResultModel.DataBean data, boolean b) {
        Log.e(TAG, "onSearchSuccess: ");

        // Only the shop list decides whether more pages exist; the product list is not checked.
        if (data.getShopVo().size() == 0) {
            searchContent.loadMoreFinish(true, false);
        } else {
            searchContent.loadMoreFinish(false, true);
        }

        // A further page goes after the rows shown; a first page replaces them.
        if (b) {
            this.data.getShopVo().addAll(data.getShopVo());
            this.data.getProductVo().addAll(data.getProductVo());
        } else {
            this.data = data;
        }
        // Example: in search mode, page 2 adds its shops and products to this.data, and the
        // adapter redraws with types [2].
        type.clear();
        if (normal) {
            type.add(0);
            type.add(1);
            searchAdapter.setSearchData(type, this.data);
        } else {
            type.add(2);
            searchAdapter.setSearchData(type, this.data);
        }
    }

    @Override
    public void onSearchFailed() {
        Log.e(TAG, "onSearchFailed: ");
        // A failed later page keeps the rows shown and allows the same page to be requested again.
        if (page > 1) {
            // Example: if the request for page 3 fails, page goes back to 2, so the next pull asks
            // for 3 again.
            page--;
            searchContent.loadMoreFinish(false, true);
            return;
        }
        // A failed first page stops load-more and switches to the no-result view.
        searchContent.loadMoreFinish(true, false);
        type.clear();
        // Type 3 is the no-result view; it reads nothing from the field data.
        type.add(3);
        searchAdapter.setSearchData(type, data);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
    }


}
