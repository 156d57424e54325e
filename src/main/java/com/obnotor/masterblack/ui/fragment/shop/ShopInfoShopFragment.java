/*
 * Shows one shop's details. newInstance packs the shop's DataBean into the fragment arguments, and
 * initView reads it back to fill two text views and five image views. Each image is fetched from
 * its URL through Glide, centre-cropped and given rounded corners. initView depends on the
 * arguments having been set by newInstance.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.ShopInfoModel;
import com.obnotor.masterblack.model.bean.ImgListBean;

public class ShopInfoShopFragment extends XFragment {
    @BindView(R.id.tv_shop_info_name)
    TextView name;
    @BindView(R.id.tv_shop_info_address)
    TextView address;
    @BindView(R.id.iv_shop_info_yyzz)
    ImageView yyzz;
    @BindView(R.id.iv_shop_info_xkz)
    ImageView xkz;
    @BindView(R.id.iv_shop_info_zyzg)
    ImageView zyzg;
    @BindView(R.id.iv_shop_info_mtzp)
    ImageView mtzp;
    @BindView(R.id.iv_shop_info_dpbz)
    ImageView dpzp;

    /**
     * Assigned only in initView and read back from the arguments, so it is null before that call.
     */
    private ShopInfoModel.DataBean dataBean;

    @Override
    public void initView() {
        super.initView();
        // The key must match the one newInstance writes. A fragment created without those
        // arguments has no bundle to read here.
        dataBean = (ShopInfoModel.DataBean) getArguments().getSerializable("SHOP_INFO");
        name.setText(dataBean.getShopName());
        address.setText(dataBean.getAddress());
        showAboutCover(yyzz, dataBean.getBusinessLicenseUrl());
        showAboutCover(xkz, dataBean.getLicenceUrl());
        showAboutCover(mtzp, dataBean.getDoorHeadUrl());
        // Only the first entry of the image list is displayed. The cast requires that entry to be
        // an ImgListBean, so the list must hold at least one item.
        showAboutCover(zyzg, ((ImgListBean) dataBean.getImgList().get(0)).getImgUrl());
        showAboutCover(dpzp, dataBean.getShopLogo());
    }

    public static ShopInfoShopFragment newInstance(ShopInfoModel.DataBean dataBean) {
        Bundle bundle = new Bundle();
        // Storing the bean as a Serializable argument lets it be restored when the system
        // recreates the fragment from its arguments.
        bundle.putSerializable("SHOP_INFO", dataBean);
        ShopInfoShopFragment shopInfoPostFragment = new ShopInfoShopFragment();
        shopInfoPostFragment.setArguments(bundle);
        return shopInfoPostFragment;
    }

    /**
     * Glide loads the image asynchronously. CenterCrop runs before RoundedCorners, so the 10-pixel
     * radius is cut into the already cropped bitmap and the rounded corners sit exactly at the
     * view's edges.
     */
    private void showAboutCover(ImageView view, String path) {
        Glide.with(getContext())
                .load(path)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10)))
                .into(view);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.shop_info_shop_item;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @OnClick(R.id.bt_change_info)
    void changeClick() {
    }
}
