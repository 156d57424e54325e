/*
 * Shows one product. It takes the goods id from its Intent, asks GoodsDetailPresenter for the
 * details with the saved user_id, and fills the text fields and an image pager when
 * onGoodsDesSuccess returns. The loaded data object is shared state: the favourite toggle and the
 * add-to-cart button both read it and do nothing until it has arrived. A favourite change flips
 * the icon at once and then sends an add or remove request, while a cart add builds an
 * AddCarrtBean from the same data.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.GoodsDesModel;
import com.obnotor.masterblack.model.bean.AddCarrtBean;
import com.obnotor.masterblack.model.bean.CollectBean;
import com.obnotor.masterblack.ui.presenter.GoodsDetailPresenter;
import com.obnotor.masterblack.ui.view.IGoodsDesView;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends XActivity<GoodsDetailPresenter> implements IGoodsDesView {
    @BindView(R.id.v_goods_details_cover)
    HackyViewPager hackyViewPager;
    @BindView(R.id.tv_goods_name)
    TextView goodsName;
    @BindView(R.id.tv_goods_price)
    TextView goodsPrice;
    @BindView(R.id.tv_yj)
    TextView yj;
    @BindView(R.id.tv_goods_info_name)
    TextView goodsInfoName;
    @BindView(R.id.tv_goods_info_gg)
    TextView gg;
    @BindView(R.id.tv_goods_info_yxq)
    TextView yxq;
    @BindView(R.id.tv_goods_info_sccj)
    TextView sccj;
    @BindView(R.id.tv_goods_info_pzwh)
    TextView pzwh;
    @BindView(R.id.iv_goods_collect)
    ImageView collect;


    private ArrayList<View> allListView;
    private GoodsDesModel.DataBean data;

    /**
     * Callers should open this screen through here, since initView reads the id back under the
     * same GOODS_ID key.
     */
    public static Intent createIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        return intent;
    }

    @Override
    protected void initView() {
        String id = getIntent().getStringExtra("GOODS_ID");
        // A missing extra gives a null id, which goes to the presenter unchanged.
        mvpPresenter.getGoodsDes(id, (String) SpUtils.get(this, "user_id", ""));
    }

    @Override
    public void initListener() {
        super.initListener();
        // The toggle depends on data.getIsFavorite(), which onGoodsDesSuccess sets and each tap
        // flips. The icon switches at once, before the request returns.
        collect.setOnClickListener((v) -> {
        // Taps that come before the details have loaded are ignored, because data is still null.
        if (data == null) return;
        if (data.getIsFavorite() == 1) {
                data.setIsFavorite(0);
                collect.setImageResource(R.mipmap.collect_n);
                //取消收藏
                mvpPresenter.removeCollect("", SpUtils.getString(GoodsDetailActivity.this, "user_id", ""), data.getId());
            } else {
                data.setIsFavorite(1);
                collect.setImageResource(R.mipmap.collect_y);
                //添加收藏
                CollectBean bean = new CollectBean();
                bean.setUserId(SpUtils.getString(GoodsDetailActivity.this, "user_id", ""));
                bean.setProductId(data.getId());
                // The first image becomes the thumbnail, and an empty image list sends an empty
                // URL instead of failing on get(0).
                bean.setProductImgUrl(data.getImgList().isEmpty() ? "" : data.getImgList().get(0).getImgUrl());
                bean.setProductName(data.getDrugName());
                bean.setProductType("0");
                mvpPresenter.addCollect(bean);
            }
        });
    }

    @OnClick({R.id.iv_goods_back, R.id.iv_goods_des_more, R.id.iv_goods_customer, R.id.iv_goods_cart, R.id.tv_goods_addcart, R.id.tv_goods_buy})
    void goodsClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_back:
                finish();
                break;
            case R.id.iv_goods_cart:
                //进入购物车界面
                Navigation.getInstance().startCartActivity(this);
                break;
            case R.id.tv_goods_addcart:
                // Like the favourite toggle, this needs the loaded details; a tap before they
                // arrive leaves the switch without sending a request.
                if (data == null) break;
                AddCarrtBean bean = new AddCarrtBean();
                // Each tap adds a quantity of one, and the price is sent as the discount price
                // turned into text by string concatenation.
                bean.setCount(1);
                bean.setDrugId(data.getId());
                bean.setDrugName(data.getDrugName());
                bean.setMoney(data.getDiscountPrice() + "");
                bean.setMuserId(data.getUserId());
                bean.setUserId(SpUtils.getString(this, "user_id", ""));
                bean.setDrugImgUrl(data.getImgList().isEmpty() ? "" : data.getImgList().get(0).getImgUrl());
                mvpPresenter.addCart(bean);
                break;
        }
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }


    @Override
    public void onGoodsDesSuccess(GoodsDesModel.DataBean mData) {
        // Stored before anything else, so later taps on the favourite and cart controls see this
        // reply.
        this.data = mData;
        if (data.getIsFavorite() == 1) {
            collect.setImageResource(R.mipmap.collect_y);
        } else {
            collect.setImageResource(R.mipmap.collect_n);
        }
        goodsName.setText(mData.getDrugName());
        goodsPrice.setText("¥ " + mData.getDiscountPrice());
        yj.setText("原价" + mData.getOriginalPrice());
        goodsInfoName.setText("通用名称 ：" + mData.getDrugName());
        gg.setText("商品规格 ：" + mData.getSpecification());
        yxq.setText("有效期至 ：" + mData.getPeriodValidity());
        sccj.setText("生产厂家 ：" + mData.getManufacturer());
        pzwh.setText("批准文号 ：" + mData.getApproval());
        // A repeat reply replaces the page list instead of adding to it, so the pager never shows
        // the images twice.
        if (allListView != null) {
            allListView.clear();
            allListView = null;
        }
        allListView = new ArrayList<View>();
        List<GoodsDesModel.DataBean.ImgListBean> imgList = mData.getImgList();
        for (int i = 0; i < mData.getImgList().size(); i++) {
            // Each image gets its own inflated page, and Glide loads the URL into it in the
            // background, so a page can show before its image arrives.
            View view = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.pic_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.pic_item);
            Glide.with(GoodsDetailActivity.this).load(imgList.get(i).getImgUrl()).into(imageView);
            allListView.add(view);
        }
        // A fresh adapter is set each time, so the pager rebuilds its pages from the new list.
        hackyViewPager.setAdapter(new ViewPagerAdapter());
    }

    @Override
    public void onGoodsDesFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddCartSuccess() {
        Toast.makeText(mActivity, "添加成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddCartFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Its pages are the views already built in allListView, so the adapter only attaches and
     * detaches them. getCount reads that list, which onGoodsDesSuccess fills before it creates the
     * adapter.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return allListView.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the view itself, so an identity check is enough to match
            // them.
            return arg0 == (View) arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removing the view keeps it in allListView, so the same view can be added again when
            // the user swipes back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = allListView.get(position);
            container.addView(view);
            return view;
        }
    }
}
