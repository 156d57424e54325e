/*
 * Lists the products of the user's type "1" orders a page at a time in a load-more list. initView
 * wires the list and requests page 1. Scrolling to the end bumps page, marks the load as a
 * continuation and requests again through the presenter, which answers via onOrderSuccess or
 * onOrderFailed. mData keeps the orders received, while the adapter keeps a flat list of their
 * products, appending each page's products in order.
 */
package com.obnotor.masterblack.v2.ui.order;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.OrderModel;
import com.obnotor.masterblack.ui.presenter.ServiceOrderPresenter;
import com.obnotor.masterblack.ui.view.IServiceOrderView;
import com.obnotor.masterblack.utils.SpUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollegeOrderFragment extends XFragment<ServiceOrderPresenter>
    implements IServiceOrderView {
  @BindView(R.id.rv_load_more) SwipeMenuRecyclerView college;
  @BindView(R.id.tv_empty_collect) TextView empty;
  private MyCourseAdapter courseAdapter;
  /**
   * One-based page number sent with each request; advanced before a load-more request and stepped
   * back when that request fails.
   */
  private int page = 1;
  /**
   * Set true on the first load-more and not cleared afterward; decides whether a success appends
   * to mData or replaces it.
   */
  private boolean isLoad = false;
  private static final String TAG = "CollegeOrderFragment";
  private List<OrderModel.DataBean> mData = new ArrayList<>();

  @Override protected int getContentViewId() {
    return R.layout.rv_loadmore;
  }

  @Override public void initView() {
    super.initView();
    // The empty text stays hidden; an empty result shows only through the load-more footer.
    empty.setVisibility(View.GONE);
    college.setVisibility(View.VISIBLE);
    college.setLayoutManager(new LinearLayoutManager(getContext()));
    college.useDefaultLoadMore();
    college.setLoadMoreListener(() -> {
      isLoad = true;
      page++;
      load();
    });
    courseAdapter = new MyCourseAdapter();
    college.setAdapter(courseAdapter);
    load();
  }

  /**
   * Builds the query for the current page: all statuses, order type "1", and the stored user id,
   * or "" when none is stored. After two load-mores, for example, the map sends page "3".
   */
  private void load() {
    Map<String, String> map = new HashMap<>();
    map.put("statusCode", "AllStatus");
    map.put("page", page + "");
    map.put("ordersType", "1");
    map.put("userId", SpUtils.getString(getContext(), "user_id", ""));
    mPresenter.getServiceData(map);
  }

  @Override protected ServiceOrderPresenter createPresenter() {
    return new ServiceOrderPresenter(this);
  }

  @Override public void onOrderSuccess(List<OrderModel.DataBean> value) {
    // An empty page reports empty data with no more to load, so the footer stops requesting; any
    // non-empty page allows another load-more.
    if (value.size() == 0) {
      college.loadMoreFinish(true, false);
    } else {
      college.loadMoreFinish(false, true);
      if (isLoad)
        mData.addAll(value);
      else {
        mData.clear();
        mData.addAll(value);
      }
      // The adapter appends, so each order of this page adds its products.
      for (OrderModel.DataBean order : value)
        courseAdapter.setData(order.getProduct());
    }
  }

  @Override public void onOrderFailed() {
    Log.e(TAG, "onOrderFailed: ");
    // Rolls back the page increment of a failed load-more so the next attempt asks for the same
    // page: page 3 failing returns to 2, and the next scroll asks for 3 again.
    if (isLoad && page > 1) page--;
    // Reports the list as empty only when no order has been kept, and always with no more pages.
    college.loadMoreFinish(mData.isEmpty(), false);
  }

  @Override protected void attachView() {

  }

  @Override public void onApplyStateSuccess() {
    Toast.makeText(mActivity, "操作成功", Toast.LENGTH_SHORT).show();
  }

  @Override public void onApplyStateFailed(String msg) {
    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
  }


  /**
   * Flat list of products from every order received; setData only appends, so rows accumulate
   * across pages and one order may contribute several rows.
   */
  private class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.MyCourseViewHolder> {
    private List<OrderModel.DataBean.ProductBean> data = new ArrayList<>();

    @NonNull @Override
    public MyCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new MyCourseViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.free_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCourseViewHolder holder, int position) {
      Log.e(TAG, "onBindViewHolder: " + position);
      // The row position indexes the flat product list, not mData, so a row cannot be mapped back
      // to its order by position.
      OrderModel.DataBean.ProductBean data1 = data.get(position);
      holder.name.setText(data1.getProductName());
      // The price is shown as the raw model value after a currency prefix.
      holder.des.setText("¥："+data1.getProductPrice());
      holder.count.setText(data1.getStatusName());
      holder.itemView.setOnClickListener(v -> {

      });
    }

    @Override public int getItemCount() {
      return data.size();
    }

    public void setData(List<OrderModel.DataBean.ProductBean> data) {
      this.data.addAll(data);
      notifyDataSetChanged();
    }

    public class MyCourseViewHolder extends RecyclerView.ViewHolder {
      ImageView cover;
      TextView name;
      TextView des;
      TextView count;

      public MyCourseViewHolder(View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.iv_course_cover_item);
        name = itemView.findViewById(R.id.tv_course_title_item);
        des = itemView.findViewById(R.id.tv_course_des_item);
        count = itemView.findViewById(R.id.tv_course_count_item);
      }
    }
  }
}
