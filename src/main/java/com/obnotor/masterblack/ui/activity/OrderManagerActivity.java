/*
 * Shows a business-management screen whose tabs depend on the current user's role. initView asks
 * UserStatePresenter for the info of the user id stored in preferences. When onStateSuccess
 * receives the reply, the role decides which titles and fragments are built. These are handed to
 * the SegmentTabLayout, which hosts the fragments in shop_manager_content. A failed lookup leaves
 * the tab bar without tabs.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.UserInfoModel;
import com.obnotor.masterblack.ui.fragment.ShopIncomeFragment;
import com.obnotor.masterblack.ui.fragment.business.BusinessOrderFragment;
import com.obnotor.masterblack.ui.fragment.business.BusinessServiceFragment;
import com.obnotor.masterblack.ui.presenter.UserStatePresenter;
import com.obnotor.masterblack.ui.view.IUserStateView;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.ArrayList;

public class OrderManagerActivity extends XActivity<UserStatePresenter> implements IUserStateView {

    @BindView(R.id.shop_manager_top)
    SegmentTabLayout top;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected UserStatePresenter createPresenter() {
        return new UserStatePresenter(this);
    }

    @Override
    protected void initView() {
        // Tabs are not created here. They appear only after the presenter's reply reaches
        // onStateSuccess.
        mvpPresenter.getUserInitInfo(SpUtils.getString(this, "user_id", ""));
    }

    @OnClick({R.id.shop_manager_back})
    void bussinessClick(View view) {
        // Only the back view is bound to this handler, so every other id falls through to the
        // default branch.
        switch (view.getId()) {
            case R.id.shop_manager_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStateSuccess(UserInfoModel model) {
        ArrayList<Fragment> list=new ArrayList<>();
        String[] mTabTitle = null;
        // Role 1 gets service and income tabs, role 2 gets order and income tabs, and role 3 gets
        // all three. Titles and fragments are added in the same order, so the title at index n
        // labels the fragment at index n.
        switch (model.getData().getUserrole()){
            case 1:
                mTabTitle=new String[]{"服务管理","收入管理"};
                list.add(new BusinessServiceFragment());
                list.add(new ShopIncomeFragment());
                break;
            case 2:
                mTabTitle=new String[]{"订单管理","收入管理"};
                list.add(new BusinessOrderFragment());
                list.add(new ShopIncomeFragment());
                break;
            case 3:
                mTabTitle=new String[]{"订单管理","服务管理","收入管理"};
                list.add(new BusinessOrderFragment());
                list.add(new BusinessServiceFragment());
                list.add(new ShopIncomeFragment());
                break;
            default:
                break;
        }
        // Any other role leaves mTabTitle null, and the method returns before setTabData, so no
        // tabs are shown.
        if(mTabTitle==null)return;
        top.setTabData(mTabTitle, this, R.id.shop_manager_content,list);
    }

    @Override
    public void onStateFailed(String msg) {

    }
}
