/*
 * Ranking screen: shows the user's own rank, exercise count and avatar above a paged list of users
 * with nickname, count, avatar and a badge for the first three places. It has no presenter and
 * issues both requests itself with addSubscription on apiStores(). initView reads the user id,
 * starts the user summary request, sets up the list and then asks for page 1; each load-more
 * raises page and asks again. Both callbacks run later, and the list callback needs adapter
 * assigned, which initView does before its first loadRankList.
 */
package com.obnotor.masterblack.v4.hpra;

import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.RankListModel;
import com.obnotor.masterblack.model.RankUserModel;
import com.obnotor.masterblack.utils.SpUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DayRankActivity extends XActivity {

    private FrameLayout ivTitleBack;
    private TextView tvTitleName;
    private TextView tvDayRankOwn;
    private TextView tvDayRankCount;
    private ImageView icon;
    private SwipeMenuRecyclerView rankRv;
    private String userId;
    /**
     * Next rank page to request, starting at 1; load-more raises it and a failed later page lowers
     * it again.
     */
    private int page = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_day_rank;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the requests below are made directly from this activity.
        return null;
    }

    @Override
    protected void initView() {
        ivTitleBack = findViewById(R.id.iv_title_back);
        tvTitleName = findViewById(R.id.tv_title_name);
        tvDayRankOwn = findViewById(R.id.tv_day_rank_own);
        tvDayRankCount = findViewById(R.id.tv_day_rank_count);
        icon = findViewById(R.id.iv_day_rank_icon);
        rankRv = findViewById(R.id.rank_rv);
        tvTitleName.setText("排行榜");

        // Empty string when no id is stored; only userRank sends it, the list request does not.
        userId = SpUtils.getString(this, "user_id", "");

        // Runs asynchronously and touches only header views, so it can start before the list is
        // set up.
        userRank();

        rankRv.setLayoutManager(new LinearLayoutManager(this));
        rankRv.useDefaultLoadMore();
        // Vertical dividers between rank rows.
        rankRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rankRv.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                //调用加载更多数据
                page++;
                loadRankList();
            }
        });
        // Assigned before the first loadRankList, whose success callback calls adapter.setData.
        adapter = new MyRankListAdapter();
        rankRv.setAdapter(adapter);

        loadRankList();
    }

    @Override
    public void initListener() {
        super.initListener();
        ivTitleBack.setOnClickListener(view -> finish());
    }

    private MyRankListAdapter adapter;

    private void loadRankList() {
        // Only status "0" adds rows; failures leave the list as it is and step a later page back so
        // the same page is asked for again.
        addSubscription(apiStores().getRankList(page, "youmei"), new ApiCallback<RankListModel>() {
            @Override
            public void onSuccess(RankListModel model) {
                if (model.getStatus().equals("0")) {
                    adapter.setData(model.getData());
                    // The first argument is true only when no rows exist at all; the second is
                    // false once a page comes back empty, which stops further load-more. Example:
                    // 40 rows shown and page 3 returns none gives (false, false).
                    rankRv.loadMoreFinish(adapter.getItemCount() == 0, !model.getData().isEmpty());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure on page 1 changes nothing visible and shows no error; from page 2 up,
                // the footer shows msg. Example: page 3 fails, page drops to 2, and the next
                // load-more asks for 3 again.
                if (page > 1) {
                    page--;
                    rankRv.loadMoreError(0, msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void userRank() {
        addSubscription(apiStores().getUser(userId, "youmei"), new ApiCallback<RankUserModel>() {
            @Override
            public void onSuccess(RankUserModel model) {
                if (model.getStatus().equals("0")) {
                    // Rank and exercise count are turned into text by string concatenation.
                    tvDayRankOwn.setText(model.getData().getRankCount() + "");
                    tvDayRankCount.setText(model.getData().getExerciseCount() + "");
                    // Glide.with(this activity) ties the avatar load to the activity's lifecycle.
                    Glide.with(DayRankActivity.this)
                            .load(model.getData().getHeadImg())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(icon);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private class MyRankListAdapter extends RecyclerView.Adapter<MyRankListAdapter.MyRankViewHolder> {

        /**
         * Rows from every page loaded so far, in arrival order; positions 0 to 2, which get
         * badges, are the first rows received.
         */
        private List<RankListModel.DataBean> data = new ArrayList<>();

        @NonNull
        @Override
        public MyRankViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyRankViewHolder(LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.day_rank_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyRankViewHolder myRankViewHolder, int i) {
            if (data.size() == 0) {
                return;
            }
            //1.设置昵称、次数和头像
            RankListModel.DataBean dataBean = data.get(i);
            myRankViewHolder.tvUserRankName.setText(dataBean.getNickname());
            // Count is turned into text by concatenation.
            myRankViewHolder.tvUserRankCount.setText(dataBean.getExerciseCount() + "");
            Glide.with(DayRankActivity.this)
                    .load(dataBean.getHeadimg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(myRankViewHolder.ivUserRankIcon);
            // Only the top three positions, 0 to 2, get a badge background; later rows have ivBg
            // cleared.
            switch (i) {
                case 0:
                    myRankViewHolder.ivBg.setImageResource(R.mipmap.rank11);
                    break;
                case 1:
                    myRankViewHolder.ivBg.setImageResource(R.mipmap.rank22);
                    break;
                case 2:
                    myRankViewHolder.ivBg.setImageResource(R.mipmap.rank33);
                    break;
                default:
                    // Clearing matters because a recycled holder may still show a badge from a top
                    // row.
                    myRankViewHolder.ivBg.setImageDrawable(null);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void setData(List<RankListModel.DataBean> dataBeans) {
            // Appends, so a page's rows follow the earlier pages; the whole list is then rebound.
            data.addAll(dataBeans);
            notifyDataSetChanged();
        }

        public class MyRankViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivUserRankIcon;
            private TextView tvUserRankPosition;
            private TextView tvUserRankName;
            private TextView tvUserRankCount;
            private ImageView ivBg;

            public MyRankViewHolder(@NonNull View itemView) {
                super(itemView);
                ivUserRankIcon = itemView.findViewById(R.id.iv_user_rank_icon);
                tvUserRankPosition = itemView.findViewById(R.id.tv_user_rank_position);
                tvUserRankName = itemView.findViewById(R.id.tv_user_rank_name);
                tvUserRankCount = itemView.findViewById(R.id.tv_user_rank_count);
                ivBg = itemView.findViewById(R.id.iv_rank_bg);
            }
        }
    }
}
