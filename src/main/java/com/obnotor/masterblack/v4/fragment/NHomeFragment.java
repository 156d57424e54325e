/*
 * Home screen fragment with two pages in a ViewPager that a SlidingTabLayout drives by tab title.
 * Selecting the second page posts a pause event on the default EventBus. Two header icons open the
 * message screen, or open the profession screen only when a user id is stored. The news-more view
 * callbacks are implemented with empty bodies. onAttach casts the host, so this fragment only
 * works inside a VHomeActivity.
 */
package com.obnotor.masterblack.v4.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.NewsMoreModel;
import com.obnotor.masterblack.model.bean.PlayerPauseBean;
import com.obnotor.masterblack.ui.presenter.NewsMorePresenter;
import com.obnotor.masterblack.ui.view.INewsMoreView;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.fragment.home.SVideoFragment;
import com.obnotor.masterblack.v3.fragment.bkd.HomeBKDThreeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NHomeFragment extends XFragment<NewsMorePresenter> implements INewsMoreView {

    private static final String TAG = "HomeFragment";
    /**
     * Set in onAttach. Any host that is not a VHomeActivity fails there with a ClassCastException.
     */
    VHomeActivity homeActivity;

    @BindView(R.id.tabs)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.ask_viewpager)
    ViewPager viewPager;


    /**
     * Titles pair with mList by index: "必考点" labels HomeBKDThreeFragment at 0, and "医视频" labels
     * SVideoFragment at 1.
     */
    private String[] tags = {"必考点", "医视频"};
    private List<Fragment> mList = new ArrayList<>();

    @Override
    protected NewsMorePresenter createPresenter() {
        return new NewsMorePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home_n;
    }

    @Override
    protected void attachView() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        homeActivity = (VHomeActivity) activity;
    }

    @Override
    public void initView() {
        super.initView();

        // The order of these adds fixes the page indices that onPageSelected tests below.
        mList.add(new HomeBKDThreeFragment());
        mList.add(new SVideoFragment());

        // The child fragment manager keeps both pages nested under this fragment's lifecycle.
        viewPager.setAdapter(new MyTabPagerAdapter(getChildFragmentManager(), tags, mList));
        slidingTabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only index 1, the SVideoFragment page, posts PlayerPauseBean(true). Returning to
                // index 0 posts nothing.
                if (i == 1) {
                    EventBus.getDefault().post(new PlayerPauseBean(true));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @OnClick({R.id.iv_home_n_msg, R.id.iv_home_switch})
    void homeVSearch(View view) {
        switch (view.getId()) {
            case R.id.iv_home_n_msg:
                Navigation.getInstance().startMsgActivity(getActivity());
                break;
            case R.id.iv_home_switch:
                // An empty stored user_id, the default when none was saved, is treated as logged
                // out and only shows a toast.
                if (SpUtils.getString(getContext(), "user_id", "").equals("")) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Navigation.getInstance().startProfressionActivity(getActivity());
                }
                break;
        }
    }

    /**
     * Both presenter callbacks ignore their results, so the presenter created here has no visible
     * effect on the screen.
     */
    @Override
    public void onNewsMoreSuccess(List<NewsMoreModel.DataBean> data) {

    }

    @Override
    public void onNewsMoreFailed() {

    }

}
