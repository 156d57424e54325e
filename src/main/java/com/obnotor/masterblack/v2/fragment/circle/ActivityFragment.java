/*
 * Shows a paged list of activities with pull-to-refresh and load-more, and each row opens a web
 * page for its id. The refresh layout's listener sets page and the isload flag, then loadData asks
 * the presenter for that page. The presenter answers through onActivitySuccess, which merges or
 * replaces rows depending on isload and ends both the refresh and the load-more indicators. The
 * adapter keeps its own copy of the rows in mdata.
 */
package com.obnotor.masterblack.v2.fragment.circle;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.ActivityModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.v3.presenter.ActivityPresenter;
import com.obnotor.masterblack.v3.view.IActivityView;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends XFragment<ActivityPresenter> implements IActivityView {

    private static final String TAG = "ActivityFragment";
    @BindView(R.id.activity_list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MyActivityAdapter  myActivityAdapter;
    /**
     * True while the pending request is a load-more, so its result is appended; false for the
     * first load and for refresh.
     */
    private boolean isload = false;
    /**
     * One-based page number sent to the presenter; the first load and every refresh use 1.
     */
    private int page = 1;

    @Override
    public void initView() {
        super.initView();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        myActivityAdapter = new MyActivityAdapter();
        list.setAdapter(myActivityAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isload = false;
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request, so the first load-more asks for page
                // 2.
                isload = true;
                page++;
                loadData();
            }
        });
        // First load: page is still 1 and isload is false, so the result replaces the empty list.
        loadData();
    }

    private void loadData() {
        // mPresenter comes from createPresenter; the result arrives later through
        // onActivitySuccess.
        mPresenter.getActivity(page);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    /**
     * A refresh replaces the shown activities and a load-more appends its page to them; either way
     * the refresh or load-more ends.
     */
    @Override
    public void onActivitySuccess(List<ActivityModel.DataBean> result) {
        Log.e(TAG, "onActivitySuccess: "+result.size() );
        if (isload) {
            // Existing rows go in front of the new page. With 10 rows shown and a page of 10
            // arriving, result becomes 20 rows in display order. This changes the list the
            // presenter passed in.
            result.addAll(0, myActivityAdapter.mdata);
        }
        myActivityAdapter.setData(result);
        // Both indicators are ended because this method does not track which gesture started the
        // request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }


    private class MyActivityAdapter extends BaseAdapter<MyActivityAdapter.MyActivityViewHolder> {

         /**
          * Holds the adapter's own rows; setData copies into this list instead of keeping the
          * caller's list.
          */
         private List<ActivityModel.DataBean> mdata= new ArrayList<>() ;

        @NonNull
        @Override
        public MyActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyActivityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyActivityViewHolder holder, int position) {

            if (mdata.size()==0)return ;
            final ActivityModel.DataBean dataBean = mdata.get(position);
            setImage(holder.itemView.getContext(), dataBean.getImgUrl(),
                    holder.cover, R.mipmap.holder_cover);
            holder.title.setText(dataBean.getTitle());
            holder.time.setText(dataBean.getAddtime());
            // Only the description view is clickable. It opens the web page for the id of the row
            // bound here, which the lambda captures at bind time.
            holder.des.setOnClickListener(v -> Navigation.getInstance().startOutWebActivity(holder.itemView.getContext(), dataBean.getId()));


        }

        @Override
        public int getItemCount() {
            return mdata.size();
        }

        /**
         * Clears before copying, so a caller may pass a list that already holds the old rows, as
         * onActivitySuccess does.
         */
        public void setData(List<ActivityModel.DataBean> data) {
            mdata.clear();
            mdata.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Caches the four row views once per holder, so binding does no lookups.
         */
        public class MyActivityViewHolder extends RecyclerView.ViewHolder {
            ImageView cover;
            TextView title, time, des;

            public MyActivityViewHolder(@NonNull View itemView) {
                super(itemView);
                cover = itemView.findViewById(R.id.iv_activity_cover);
                title = itemView.findViewById(R.id.tv_activity_title);
                time = itemView.findViewById(R.id.tv_activity_time);
                des = itemView.findViewById(R.id.tv_activity_des);
            }
        }
    }
}
