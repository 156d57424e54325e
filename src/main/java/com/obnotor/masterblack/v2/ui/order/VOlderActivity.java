/*
 * Shows three order lists (goods, service and college) as tabs of a segment tab layout, and hides
 * the search box that the shared layout includes. The fragments are created in initView in the
 * same order as mTitles, so title i labels page i. The back button closes the screen.
 */
package com.obnotor.masterblack.v2.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

import java.util.ArrayList;

public class VOlderActivity extends XActivity {
    String[] mTitles = {"商品订单", "服务订单","学院订单"};
    private ArrayList<Fragment> pages;
    @BindView(R.id.shop_manager_top)
    SegmentTabLayout top;
    @BindView(R.id.tv_manager_search)
    TextView search;

    /**
     * The type argument is not used, and the intent carries no extras.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, VOlderActivity.class);
        return intent;
    }

    {
        // An instance initializer creates the list during construction, before initView fills it.
        pages = new ArrayList<>();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
       search.setVisibility(View.GONE);
        pages.add(new GoodsOrderFragment());

        pages.add(new ServiceOrderFragment());

        pages.add(new CollegeOrderFragment());
        // Titles and pages are paired by position and shown inside shop_manager_content, so both
        // must keep the same count and order.
        top.setTabData(mTitles, VOlderActivity.this, R.id.shop_manager_content, pages);
    }


    @Override
    public void initListener() {
        super.initListener();
        // Any click on the back view ends the activity.
        findViewById(R.id.shop_manager_back).setOnClickListener(i -> finish());
    }
}
