/*
 * Lists one shop's services for a given status, lets the user reorder the list and sends status
 * changes for single entries. newInstance stores the status under the STATE argument. initView
 * reads it back, hides the sort bar when it is "2" and requests the first list through initMap.
 * The three sort buttons and both adapter callbacks all lead back to the presenter. A successful
 * status update reloads the list and posts a ServiceListUpdateBean on EventBus.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.ServiceAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.ServiceProductModel;
import com.obnotor.masterblack.model.bean.ServiceListUpdateBean;
import com.obnotor.masterblack.model.bean.UpdateServiceBean;
import com.obnotor.masterblack.ui.presenter.ServiceGoodsManagerPresenter;
import com.obnotor.masterblack.ui.view.IServiceManagerView;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.MyCheckButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ServiceProductFragment extends XFragment<ServiceGoodsManagerPresenter> implements IServiceManagerView {
  private static final String TAG = "GoodsManagerFragment";
  @BindView(R.id.goods_rv)
  RecyclerView goods;
  @BindView(R.id.rb_goods_time)
  MyCheckButton time;
  @BindView(R.id.rb_goods_xl)
  MyCheckButton xl;
  @BindView(R.id.rb_goods_price)
  MyCheckButton price;
  @BindView(R.id.ll_filter_top)
  LinearLayout filter;

  private ServiceAdapter goodsAdapter;
  /**
   * Never reassigned, so every request asks for page "1".
   */
  private String page = "1";
  /**
   * Reused for every request. initMap clears it before refilling, so no key from an earlier
   * request survives.
   */
  private Map<String, String> map = new HashMap<>();
  private String state;

  public static ServiceProductFragment newInstance(String state) {
    Bundle bundle = new Bundle();
    bundle.putString("STATE", state);
    ServiceProductFragment fragment = new ServiceProductFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initView() {
    super.initView();
    state = getArguments().getString("STATE");
    // state must be non-null here, which holds when the fragment was built through newInstance
    // with a non-null value.
    if (state.equals("2")){
      filter.setVisibility(View.GONE);
    }else {
      filter.setVisibility(View.VISIBLE);
    }
    Log.e(TAG, "initView: "+state );
    initMap("1", "0", "0");
    goods.setLayoutManager(new LinearLayoutManager(getActivity()));
    goodsAdapter=new ServiceAdapter(getActivity(),state);
    goods.setAdapter(goodsAdapter);
    goodsAdapter.setListener(new ServiceAdapter.IServiceClickListener() {
      @Override
      public void deleteService(String id) {
        // Both callbacks send only the id and a new serveStatus through the same presenter call:
        // "3" from deleteService and "2" from downService.
        UpdateServiceBean serviceBean=new UpdateServiceBean();
        serviceBean.setId(id);
        serviceBean.setServeStatus("3");
        mPresenter.deleteService(serviceBean);
      }

      @Override
      public void downService(String id) {
        UpdateServiceBean serviceBean=new UpdateServiceBean();
        serviceBean.setId(id);
        serviceBean.setServeStatus("2");
        mPresenter.deleteService(serviceBean);
      }
    });

  }

  @Override
  protected int getContentViewId() {
    return R.layout.goods_manager_fragment;
  }


  @Override
  public void initListener() {
    super.initListener();
    // Each button sets its own order key to "1" when checked and "2" when unchecked, with the
    // other two keys at "0". For example, unchecking xl requests orderstime 0, ordersSales 2 and
    // ordersprice 0.
    time.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        initMap("1", "0", "0");
      } else {
        initMap("2", "0", "0");
      }
    });
    xl.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        initMap("0", "1", "0");
      } else {
        initMap("0", "2", "0");
      }
    });
    price.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        initMap("0", "0", "1");
      } else {
        initMap("0", "0", "2");
      }
    });
  }

  /**
   * Rebuilds the whole query and fires a list request at once, so each sort change is one
   * presenter call. shopId comes from the stored service_id and defaults to an empty string.
   */
  private void initMap(String timeOrder, String salesOrder, String priceOrder) {
    map.clear();
    map.put("page", page);
    map.put("shopId", SpUtils.getString(getContext(), "service_id", ""));
    map.put("serveStatus", state);
    map.put("ordersSales", salesOrder);
    map.put("ordersprice", priceOrder);
    map.put("orderstime", timeOrder);
    mPresenter.getServiceList(map);
  }

  @Override
  protected ServiceGoodsManagerPresenter createPresenter() {
    return new ServiceGoodsManagerPresenter(this);
  }

  @Override
  protected void attachView() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }


  @Override
  public void onServiceListSuccess(List<ServiceProductModel.DataBean> data) {
    // A null list keeps whatever the adapter already shows.
    if (data!=null){
      goodsAdapter.setData(data);
    }
  }

  @Override
  public void onUploadServiceSuccess() {
    // Reloads with time order "1" whichever sort button was last used.
    initMap("1", "0", "0");
    EventBus.getDefault().post(new ServiceListUpdateBean("1"));
  }

  @Override
  public void onUploadServiceFailed(String msg) {
    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onGoodsListFailed() {

  }
}
