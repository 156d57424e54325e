/*
 * Lists the user's type "2" service orders page by page and lets the user act on each one.
 * initView wires a load-more list and an adapter whose button callbacks return through
 * IOrderStateListener to the presenter's cancelService, then requests page 1. onOrderSuccess
 * merges each page into mData and passes the whole list to the adapter, which copies it. The
 * adapter maps each order's status string to the labels and button action shown. Replies to
 * cancelService arrive as onApplyStateSuccess or onApplyStateFailed, which only show a toast and
 * do not reload the list.
 */
package com.obnotor.masterblack.v2.ui.order;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.obnotor.masterblack.ui.activity.CommentActivity;
import com.obnotor.masterblack.ui.presenter.ServiceOrderPresenter;
import com.obnotor.masterblack.ui.view.IServiceOrderView;
import com.obnotor.masterblack.utils.SpUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderFragment extends XFragment<ServiceOrderPresenter>
    implements IServiceOrderView {

  @BindView(R.id.rv_so) SwipeMenuRecyclerView serviceOrder;
  @BindView(R.id.tv_title_name) TextView title;
  @BindView(R.id.tv_empty_so) TextView empty;
  private MyServiceOrderAdapter orderAdapter;
  /**
   * One-based page sent with each request; incremented before a load-more and stepped back on
   * failure.
   */
  private int page = 1;
  /**
   * Becomes true on the first load-more and stays so; from then on every success appends to mData.
   */
  private boolean isLoad = false;
  private List<OrderModel.DataBean> mData=new ArrayList<>();

  @Override protected int getContentViewId() {
    return R.layout.activity_service_order;
  }

  @Override public void initView() {
    super.initView();

    serviceOrder.setLayoutManager(new LinearLayoutManager(getContext()));
    serviceOrder.useDefaultLoadMore();
    serviceOrder.setLoadMoreListener(() -> {
      page++;
      isLoad=true;
      loadData();
    });
    orderAdapter = new MyServiceOrderAdapter();
    serviceOrder.setAdapter(orderAdapter);
    // Maps the adapter's action codes to requests: 0 and 2 ask to cancel the reservation, and 3
    // withdraws a pending cancellation. The adapter never sends code 1, so no case handles it. The
    // user id is read from preferences on each click, or "" when absent.
    orderAdapter.setListener((type, orderId) -> {
          switch (type) {
            case 0:
              //取消预约
              mPresenter.cancelService(orderId,(String)SpUtils.get(getContext(),"user_id",""),"CANCELSERVE");
              break;
            case 2:
              //再次提交
              mPresenter.cancelService(orderId,(String)SpUtils.get(getContext(),"user_id",""),"CANCELSERVE");
              break;
            case 3:
              //取消申请
              mPresenter.cancelService(orderId,(String)SpUtils.get(getContext(),"user_id",""),"CANCELAPPLY");
              break;
          }
        }
    );
    loadData();
  }

  /**
   * Requests all statuses of order type "2" for the current page, sending the user id under the
   * key "muserId".
   */
  private void loadData() {
    Map<String, String> map = new HashMap();
    map.put("statusCode", "AllStatus");
    map.put("page", page + "");
    map.put("ordersType", "2");
    map.put("muserId", SpUtils.getString(getContext(), "user_id", ""));
    mPresenter.getServiceData(map);
  }

  @Override protected ServiceOrderPresenter createPresenter() {
    return new ServiceOrderPresenter(this);
  }

  @Override public void onOrderSuccess(List<OrderModel.DataBean> value) {
    // An empty page ends the footer with no more data; any non-empty page allows another load.
    if (value.size()==0)
      serviceOrder.loadMoreFinish(true,false);
    else
      serviceOrder.loadMoreFinish(false,true);
    // With pages of 10 and then 4 orders, mData holds 14 after the second success, and the adapter
    // shows all 14 rows.
    if (isLoad)
      mData.addAll(value);
    else {
      mData.clear();
      mData.addAll(value);
    }
    orderAdapter.setOrderData(mData);
  }

  @Override public void onOrderFailed() {
    // Any failure past page 1 steps the page back, so the next load-more retries it; page 2
    // failing returns to 1.
    if (page > 1)
      page--;
    serviceOrder.loadMoreFinish(mData.isEmpty(),false);
  }

  @Override protected void attachView() {

  }

  @Override public void onApplyStateSuccess() {
    Toast.makeText(mActivity, "操作成功", Toast.LENGTH_SHORT).show();
  }

  @Override public void onApplyStateFailed(String msg) {
    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
  }

  private class MyServiceOrderAdapter
      extends RecyclerView.Adapter<MyServiceOrderAdapter.MyOrderViewHolder> {
    /**
     * The adapter's own copy of the orders; setOrderData replaces it, so the rows match mData
     * after each success.
     */
    private List<OrderModel.DataBean> data=new ArrayList<>();
    /**
     * Only the cancel-button handlers read this.
     */
    private IOrderStateListener listener;

    @NonNull @Override
    public MyServiceOrderAdapter.MyOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
      return new MyOrderViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.service_order_item, parent, false));
    }

    /**
     * info is the adapter position into data.
     */
    @Override public void onBindViewHolder(@NonNull MyOrderViewHolder holder, int info) {
      OrderModel.DataBean data1 = data.get(info);
      holder.time.setText(data1.getPresetTime());
      holder.during.setText("");
      holder.price.setText("¥ "+data1.getPayaccount());
      String status = data1.getOrdersStatus();
      // The state text, apply text and apply color are reset first because holders are recycled
      // and would otherwise keep the previous order's values.
      holder.state.setText("未使用");
      holder.applyState.setText("");
      // Restores the color captured from the layout, undoing the dark color a closed order sets.
      holder.applyState.setTextColor(holder.defaultApplyColor);
      // ordersStatus must be non-null, since equals is called on it. RECEIVED marks the order
      // used, and PAID offers cancellation. The three cancellation states show the merchant's
      // answer or the pending request.
      if (status.equals("RECEIVED")) {
        holder.state.setText("已使用");
        holder.cancel.setText("立即评论");
      }else if (status.equals("PAID")){
        holder.cancel.setText("取消预约");
      } else if (status.equals("CANCELSERVEED")){
        holder.applyState.setText("商家已同意您的取消预约申请");
        holder.applyState.setTextColor(Color.parseColor("#202020"));
        holder.cancel.setText("订单关闭");
      }else if (status.equals("REJECTCANCELSERVEED")){
        holder.applyState.setText("商家拒绝您的取消预约申请");
        holder.cancel.setText("再次提交");
      } else if (status.equals("CANCELSERVE")){
        holder.applyState.setText("取消预约中,等待商家同意");
        holder.cancel.setText("取消申请");
      }
      holder.concaet.setOnClickListener(v -> {

      });
      // The lambda captures this bind's status and order, and rebinding a recycled holder replaces
      // it. setListener must be called before any click in the PAID, REJECTCANCELSERVEED or
      // CANCELSERVE states.
      holder.cancel.setOnClickListener(v -> {
        // RECEIVED opens CommentActivity with the order's merchant id and shop name; a click on a
        // CANCELSERVEED order does nothing.
        if (status.equals("RECEIVED")){
          //已使用,评论
          Intent intent = new Intent(getContext(), CommentActivity.class);
          intent.putExtra("SERVER_ID",data1.getMuserId());
          intent.putExtra("SERVER_NAME",data1.getShopName());
          startActivity(intent);
        }else //未使用
          if (status.equals("PAID")){
          //取消预约
          listener.orderState(0,data1.getId());
        }else if (status.equals("CANCELSERVEED")){
          //商家同意，订单关闭
        }else if (status.equals("REJECTCANCELSERVEED")){
          //商家拒绝取消,再次提交
          listener.orderState(2,data1.getId());
        }else if (status.equals("CANCELSERVE")){
          //取消申请，发送取消申请
          listener.orderState(3,data1.getId());
        }

      });
    }

    @Override public int getItemCount() {
      // The null check keeps the count at 0 if data is ever unset.
      return data != null ? data.size() : 0;
    }

    public class MyOrderViewHolder extends RecyclerView.ViewHolder {
      TextView time;
      ImageView cover;
      TextView name;
      TextView during;
      TextView price;
      TextView state;
      TextView cancel;
      TextView concaet;
      TextView applyState;
      ColorStateList defaultApplyColor;

      public MyOrderViewHolder(@NonNull View itemView) {
        super(itemView);
        time = itemView.findViewById(R.id.tv_service_ordertime_item);
        cover = itemView.findViewById(R.id.iv_so_cover_item);
        name = itemView.findViewById(R.id.tv_so_name_item);
        during = itemView.findViewById(R.id.tv_so_during_item);
        price = itemView.findViewById(R.id.tv_so_price_item);
        state = itemView.findViewById(R.id.tv_so_state_item);
        cancel = itemView.findViewById(R.id.tv_so_cancelorcomment_item);
        concaet = itemView.findViewById(R.id.tv_so_contact);
        applyState = itemView.findViewById(R.id.tv_apply_state);
        // Captures the layout's default apply-state colors once per holder so onBindViewHolder can
        // restore them after a closed order's dark color.
        defaultApplyColor = applyState.getTextColors();
      }
    }

    // the passed list already holds every loaded page
    public void setOrderData(List<OrderModel.DataBean> data){
      this.data.clear();
      this.data.addAll(data);
      notifyDataSetChanged();
    }

    public void setListener(
        IOrderStateListener listener) {
      this.listener = listener;
    }
  }


  /**
   * Callback from the adapter to the fragment: state is the action code the adapter sends (0, 2 or
   * 3) and orderId is the order's id.
   */
  public interface IOrderStateListener{
    void orderState(int state,String orderId);
  }
}
