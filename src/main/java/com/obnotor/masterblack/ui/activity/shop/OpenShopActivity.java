/*
 * Lets the user register a shop or a health service, with a RadioGroup choosing which form
 * fragment fills main_content. The stored userrole and the saved shop_id and service_id decide
 * whether the chosen button shows the form or an EmptyFragment message instead. switchFragment
 * keeps every fragment it has added, hiding the current one rather than replacing it, and tracks
 * the visible one in showFragment. No presenter is created.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.ui.fragment.EmptyFragment;
import com.obnotor.masterblack.ui.fragment.shop.OpenServiceFragment;
import com.obnotor.masterblack.ui.fragment.shop.OpenShopFragment;
import com.obnotor.masterblack.utils.SpUtils;

public class OpenShopActivity extends XActivity {
    @BindView(R.id.tv_title_name)
    TextView name;
    @BindView(R.id.rg_openshop)
    RadioGroup rgShop;
    @BindView(R.id.main_content)
    FrameLayout content;
    //药店或者诊所
    private OpenShopFragment shopFragment;
    //健康服务
    private OpenServiceFragment serviceFragment;

    //无功能
    private EmptyFragment emptyFragment;

    /**
     * Null until the first button check, so main_content stays empty until the user picks a type.
     */
    private Fragment showFragment;

    private int type;


    @OnClick(R.id.iv_title_back)
    void openShop(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void initView() {
        name.setText("注册店铺");
        // Read once at start with 0 as the default, so a later change to userrole is not seen
        // until the activity is created again.
        type = (int) SpUtils.get(this, "userrole", 0);
        shopFragment = new OpenShopFragment();
        serviceFragment = new OpenServiceFragment();
        // All three fragments are built up front and reused, and hiding keeps their views, so
        // switching back to a form keeps what was typed into it.
        emptyFragment = EmptyFragment.newInstance("您已申请此类型店铺");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume, so each resume replaces the listener. The role still comes from
        // initView, while the shop_id and service_id checks run on every tap.
        rgShop.setOnCheckedChangeListener((group, checkedId) -> {
            // Worked cases: type 3 gets the empty page on both buttons, type 2 gets it on the shop
            // button, type 1 gets it on the service button, and type 0 with no saved shop_id sees
            // the shop form.
            if (type == 3) {
                switchFragment(showFragment, emptyFragment);
            } else {
                switch (checkedId) {
                    case R.id.rb_open_shop_shop:
                        if (type != 2 && SpUtils.getString(OpenShopActivity.this, "shop_id", "").equals("") ) {
                            switchFragment(showFragment, shopFragment);
                        } else {
                            switchFragment(showFragment, emptyFragment);
                        }
                        break;
                    case R.id.rb_open_shop_service:
                        if (type != 1 && SpUtils.getString(OpenShopActivity.this, "service_id", "").equals("")) {
                            switchFragment(showFragment, serviceFragment);
                        } else {
                            switchFragment(showFragment, emptyFragment);
                        }
                        break;
                }
            }
        });
    }

    private void switchFragment(Fragment fromFragment, Fragment nextFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Checking the fragment that is already visible commits nothing; otherwise a fragment that
        // was already added is shown again rather than added twice.
        if (fromFragment != nextFragment) {
            if (fromFragment != null) {
                if (!nextFragment.isAdded()) {
                    // 隐藏当前的fragment，add下一个到Activity中
                    transaction.hide(fromFragment).add(R.id.main_content, nextFragment).commit();
                } else {
                    // 隐藏当前的fragment，显示下一个
                    transaction.hide(fromFragment).show(nextFragment).commit();
                }
            } else {
                //为null就add进入
                if (!nextFragment.isAdded()) {
                    transaction.add(R.id.main_content, nextFragment).commit();
                } else {
                    transaction.show(nextFragment).commit();
                }
            }
            showFragment = nextFragment;
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_open_shop;
    }
}
