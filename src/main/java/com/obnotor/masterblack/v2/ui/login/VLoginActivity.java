/*
 * Hosts the login and registration screens as two swipeable tabs. A ViewPager gets a
 * MyTabPagerAdapter built from a LoginFragment, a RegisterFragment and the matching titles, and a
 * SlidingTabLayout is tied to that pager. The back icon closes the activity, and there is no
 * presenter.
 */
package com.obnotor.masterblack.v2.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

import java.util.ArrayList;
import java.util.List;

public class VLoginActivity extends XActivity {
    public static Intent createIntent(Context mContext) {
        return new Intent(mContext, VLoginActivity.class);
    }

    @BindView(R.id.st_login)
    SlidingTabLayout stb;
    @BindView(R.id.vp_login)
    ViewPager viewPager;
    private List<Fragment> pagers;
    private String[] tags = {"登录", "注册"};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vlogin;
    }

    @Override
    protected void initView() {
        pagers = new ArrayList<>();
        // Fragment order must match the tags array: index 0 gets the first title and index 1 the
        // second.
        pagers.add(new LoginFragment());
        pagers.add(new RegisterFragment());
        viewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), tags, pagers));
        // Called after the adapter is set, so the tab layout can read the tab count and titles
        // from it.
        stb.setViewPager(viewPager);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_login_back})
    void loginClick(View view) {
        finish();
    }
}
