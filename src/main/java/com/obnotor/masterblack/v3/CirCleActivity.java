/*
 * Shows a paged list of AskExModel entries fetched through DrCircleHomePresenter and lets the user
 * open related screens. initView sets up the list and a load-more listener that asks for the next
 * page. onResume restarts from page 1, and onDrCircleSuccess either replaces or extends the shown
 * list depending on isLoadMore. The fields page, isLoadMore and mData are shared by the listener,
 * onResume and the result callbacks, so each request and its reply must agree on them.
 */
package com.obnotor.masterblack.v3;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.AskExModel;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.v2.adapter.drcircle.DrCircleHomeAdapter;
import com.obnotor.masterblack.v2.presenter.DrCircleHomePresenter;
import com.obnotor.masterblack.v2.view.IDrCircleHomeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CirCleActivity extends XActivity<DrCircleHomePresenter> implements IDrCircleHomeView {
    /**
     * Used only as the log tag in onResume.
     */
    private static final String TAG = "DrCircleHomeFragment";
    @BindView(R.id.rv_circle_home_c)
    SwipeMenuRecyclerView home;
    @BindView(R.id.tv_title_name)
    TextView title;
    /**
     * One-based page number sent to getList; onResume sets it to 1, and each load-more raises it
     * by one.
     */
    private int page = 1;
    /**
     * Set to true by the load-more listener and to false by onResume, it tells onDrCircleSuccess
     * whether a reply is an extra page to append or a first page that replaces the list.
     */
    private boolean isLoadMore = false;
    private DrCircleHomeAdapter adapter;
    /**
     * The same list instance is handed to the adapter on every update, and it holds all pages
     * loaded since the last refresh.
     */
    private List<AskExModel> mData = new ArrayList<>();
    @Override
    protected void initView() {
        title.setText("圈子");
        isLoadMore = false;
        home.setLayoutManager(new LinearLayoutManager(this));
        // The footer state is driven afterwards by the loadMoreFinish calls in the result
        // callbacks.
        home.useDefaultLoadMore();
        // Example: after onResume loads page 1, scrolling to the end sets isLoadMore and requests
        // page 2 with the same other arguments.
        home.setLoadMoreListener(() -> {
            isLoadMore = true;
            page += 1;
            mvpPresenter.getList("", page, 1, "");

        });
        adapter = new DrCircleHomeAdapter();
        home.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // Runs on every resume, including right after initView, and reloads from the first page,
        // so returning from a post does not append a page that is already shown.
        page = 1;
        isLoadMore = false;
        mvpPresenter.getList("", page, 1, "");
    }

    @Override
    protected DrCircleHomePresenter createPresenter() {
        return new DrCircleHomePresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dr_circle_home_activity;
    }

    /**
     * All four bound ids arrive here; the experience and answer images open the same activity with
     * different title strings.
     */
    @OnClick({R.id.iv_circle_home_experience, R.id.iv_circle_home_answer, R.id.iv_circle_home_hot, R.id.iv_title_back})
    void drHomeClick(View v) {
        switch (v.getId()) {
            case R.id.iv_circle_home_experience: {
                Navigation.getInstance().startMoreExperAskActivity(this, "经验分享");
                break;
            }

            case R.id.iv_circle_home_answer: {
                Navigation.getInstance().startMoreExperAskActivity(this, "求医问药");
                break;
            }

            case R.id.iv_circle_home_hot: {
                Navigation.getInstance().startNewsMoreActivity(this);
                break;
            }

            case R.id.iv_title_back: {
                finish();
                break;
            }

        }
    }


    @Override
    public void onDeletePublishSuccess() {

    }

    @Override
    public void onDeletePublishFailed(String msg) {

    }

    @Override
    public void onDrCircleSuccess(List<AskExModel> mDatas) {
        // An empty page ends load-more and returns early; on a refresh it also empties the shown list.
        if (mDatas.size() == 0) {
            // Reports an empty result with no further pages, which stops load-more; the opposite
            // flag pair below is used when items arrive.
            home.loadMoreFinish(true, false);
            if (!isLoadMore) {
                mData.clear();
                adapter.setData(mData);
            }
            return;
        } else {
            home.loadMoreFinish(false, true);
        }
        // Example: page 1 with 10 items and then page 2 with 10 items leave 20 in mData, while a
        // later refresh returning 8 items leaves 8.
        if (isLoadMore) {
            mData.addAll(mDatas);
        } else {
            mData.clear();
            mData.addAll(mDatas);
        }
        adapter.setData(mData);
    }

    @Override
    public void onDrCircleFailed() {
        // A failed request is reported to the footer like an empty page, and the shown list is
        // left as it was.
        home.loadMoreFinish(true, false);
    }

    @Override
    public void onSqureSuccess(List<TopicSqureModel.DataBean> mDatas) {

    }

    @Override
    public void onSqureFailed() {

    }
}
