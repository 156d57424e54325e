/*
 * Hosts a search box above three tabbed result pages and sends the query to them through EventBus.
 * A text watcher switches the side button's label between "搜索" and "取消", and clearing the box
 * posts an empty HomeSearchBean. Tapping the button either closes the screen or posts the current
 * text. Fragments that subscribe to HomeSearchBean reload with that query. The screen has no
 * presenter of its own.
 */
package com.obnotor.masterblack.v2.drsearch;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.bean.HomeSearchBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrSearchActivity extends XActivity{

    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.tv_search_cancel)
    TextView edit;
    @BindView(R.id.stb_search)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.fl_search_content)
    ViewPager viewPager;
    /**
     * Tab titles, in the same order as the pages list, because the pager adapter pairs them by
     * position.
     */
    private String[] tags = new String[]{"全部","资讯","职位"};
    private List<Fragment> pages;

    public static Intent createIntent(Context context) {
        return  new Intent(context, DrSearchActivity.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter because this screen makes no requests itself.
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_dr_search;
    }

    @Override
    protected void initView() {
        pages = new ArrayList<>();
        pages.add(new DrSearchAllFragment());
        pages.add(new DrSearchNewsFragment());
        pages.add(new DrSearchJobFragment());

        viewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(),tags,pages));
        slidingTabLayout.setViewPager(viewPager);
        // With three pages, a limit of 3 keeps every page alive beside the current one.
        viewPager.setOffscreenPageLimit(3);
        searchEt.addTextChangedListener(new MyTextChangedListner());
    }
    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_drcircle_back).setOnClickListener(v->{
            finish();
        });
    }
    @OnClick(R.id.tv_search_cancel)
    void searchClick(){
        // The button's label decides its action, so the text watcher must keep the label in step
        // with the box.
        if(edit.getText().toString().equals("取消"))
            finish();
        else {
            EventBus.getDefault().post(new HomeSearchBean(searchEt.getText().toString()));
        }
    }
    private class MyTextChangedListner implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any text switches the button to search. Clearing the box resets it to cancel and
            // broadcasts an empty query, so the subscribed tabs reload with an empty name.
            if(s.length()!=0) {
                edit.setText("搜索");
            }else {
                edit.setText("取消");
                EventBus.getDefault().post(new HomeSearchBean(""));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
