/*
 * Shows a read-only summary of a shop from a ShopInfoModel.DataBean passed through newInstance as
 * a Serializable argument. initView reads the bean back and fills the name, address and hours. It
 * loads three document images through Glide and lists the bean's image list with ImageAdapter.
 * createPresenter returns null, so this fragment has no presenter.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.ImageAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.ShopInfoModel;
import com.obnotor.masterblack.model.bean.ImgListBean;

import java.util.List;

public class ShopInfoServiceFragment extends XFragment {
  private static final String TAG = "ShopInfoServiceFragment";
  @BindView(R.id.tv_shop_service_name)
  TextView serviceName;
  @BindView(R.id.tv_shop_service_address)
  TextView serviceAddress;
  @BindView(R.id.tv_shop_service_time)
  TextView serviceTime;
  @BindView(R.id.iv_shop_service_yyzz)
  ImageView yyzz;
  @BindView(R.id.iv_shop_service_xkz)
  ImageView xkz;
  @BindView(R.id.tv_zyzg_type)
  TextView zyzgType;
  @BindView(R.id.rv_zyzg)
  RecyclerView zyzg;
  @BindView(R.id.iv_shop_info_mtzp)
  ImageView mtzp;

  /**
   * Null until initView reads it back from the SERVICE_INFO argument.
   */
  private ShopInfoModel.DataBean dataBean;
  public static ShopInfoServiceFragment newInstance(ShopInfoModel.DataBean dataBean) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("SERVICE_INFO",dataBean);
    ShopInfoServiceFragment fragment = new ShopInfoServiceFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initView() {
    super.initView();
    dataBean= (ShopInfoModel.DataBean) getArguments().getSerializable("SERVICE_INFO");
    // Without the argument, every view keeps its layout defaults.
    if (dataBean!=null){
      serviceName.setText(dataBean.getShopName());
      serviceAddress.setText(dataBean.getAddress());
      serviceTime.setText(dataBean.getBusinessHours());
      showAboutCover(yyzz,dataBean.getBusinessLicenseUrl());
      showAboutCover(xkz,dataBean.getLicenceUrl());
      showAboutCover(mtzp,dataBean.getDoorHeadUrl());
      // Serve domains are split on commas into numbered lines, so "A,B" becomes "1.A", newline,
      // "2.B", newline. The text is cleared first so that a repeated initView does not append the
      // list twice.
      String[] split = dataBean.getServeDomain().split(",");
      zyzgType.setText("");
      for (int i = 0; i < split.length; i++) {
        zyzgType.append((i+1)+"."+split[i]+"\n");
      }
      List<ImgListBean> list = dataBean.getImgList();
      // The image list is handed to ImageAdapter as returned, shown in a vertical list.
      zyzg.setLayoutManager(new LinearLayoutManager(getContext()));
      zyzg.setAdapter(new ImageAdapter(list));
    }
  }

  @Override
  protected int getContentViewId() {
    return R.layout.shop_service_item;
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void attachView() {

  }

  private void showAboutCover(ImageView view, String url) {
    // Center-crops and then rounds the corners by 10 pixels, loading straight into the given
    // ImageView.
    Glide.with(getContext()).load(url)
            .apply(new RequestOptions()
                    .transforms(new CenterCrop(),
                            new RoundedCorners(10)))
            .into(view);
  }
  @OnClick(R.id.bt_change_info)
  void changeInfo() {

  }
}
