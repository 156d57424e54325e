/*
 * Shows a paged list of messages of one category, taken from the TYPE extra set by MsgActivity.
 * initView sets up the recycler with a load-more footer and requests page 1 through
 * MsgDesPresenter, and the footer callback requests further pages. onMsgListSuccess replaces or
 * extends mData according to the loadMore flag, then hands the whole list to the adapter.
 * onMsgListFailed either closes the footer or swaps the list for the empty view.
 */
package com.obnotor.masterblack.ui.activity.msg;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MsgListAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.MsgListModel;
import com.obnotor.masterblack.ui.presenter.MsgDesPresenter;
import com.obnotor.masterblack.ui.view.IMsgDesView;
import com.obnotor.masterblack.utils.SpUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends XActivity<MsgDesPresenter> implements IMsgDesView {

    private MsgListAdapter adapter;
    /**
     * Pages start at 1: initView requests the first page and each load-more the next.
     */
    private int page = 1;
    /**
     * Set by the first load-more and never cleared afterwards, so every later result is appended.
     */
    private boolean loadMore = false;
    /**
     * The single list the adapter is given; each success updates it and passes it again.
     */
    private List<MsgListModel.DataBean> mData = new ArrayList<>();

    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView load;

    @BindView(R.id.tv_empty_collect)
    TextView empty;

    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_msg_des;
    }

    @Override
    protected void initView() {
        load.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);

        load.useDefaultLoadMore();
        // The load-more callback asks for the next page and sets the flag, so the result is
        // appended instead of replacing the list.
        load.setLoadMoreListener(() -> {
            loadMore = true;
            // Pre-increment sends the new page number: from page 1, the first scroll to the end
            // asks for page 2 and the next for page 3.
            mvpPresenter.getMsgList(SpUtils.getString(this, "user_id", ""), getIntent().getStringExtra("TYPE"), ++page);
        });
        load.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgListAdapter();
        load.setAdapter(adapter);

        String type = getIntent().getStringExtra("TYPE");
        mvpPresenter.getMsgList(SpUtils.getString(this, "user_id", ""), type, page);

        // Codes 1, 4 and 5 get their own titles; any other value, including a missing TYPE, gets
        // the last one.
        title.setText(type);
        if ("1".equals(type)) {
            title.setText("订单通知");
        } else if ("4".equals(type)) {
            title.setText("收益通知");
        } else if ("5".equals(type)) {
            title.setText("系统消息");
        } else {
            title.setText("问诊消息");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }

    @Override
    protected MsgDesPresenter createPresenter() {
        return new MsgDesPresenter(this);
    }

    @Override
    public void onMsgListSuccess(List<MsgListModel.DataBean> mData1) {
        if (loadMore) {
            mData.addAll(mData1);
        } else {
            mData.clear();
            mData.addAll(mData1);
        }
        // An empty page marks the end of the list, so the footer stops offering load-more.
        load.loadMoreFinish(mData.isEmpty(), !mData1.isEmpty());
        adapter.setDate(mData);
    }

    @Override
    public void onMsgListFailed() {
        // A failed later page only closes the footer and keeps the rows already shown; a failed
        // first load hides the list behind the empty view.
        if (loadMore) {
            load.loadMoreFinish(true, false);
        } else {
            load.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }
}
