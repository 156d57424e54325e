/*
 * Runs a two-step doctor certification flow in a pager. Page 0 holds DataCheckFragment and page 1
 * holds CheckDrUploadFragment, and two radio buttons mark the current step. The steps advance
 * through EventBus. A DrCheckBean event stores the first step's data and moves to page 1. A
 * DrImgBean event copies the image fields into that stored bean and submits it through the
 * presenter. Back returns from page 1 to page 0, or finishes on page 0. A successful submit shows
 * CheckDialog, whose listener closes the screen.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.bean.DrCheckBean;
import com.obnotor.masterblack.model.bean.DrImgBean;
import com.obnotor.masterblack.ui.fragment.drcheck.CheckDrUploadFragment;
import com.obnotor.masterblack.ui.fragment.drcheck.DataCheckFragment;
import com.obnotor.masterblack.ui.presenter.DocCheckPresenter;
import com.obnotor.masterblack.ui.view.IDocCheckView;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.NoTouchViewPager;
import com.obnotor.masterblack.widget.dialog.CheckDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DocCheckActivity extends XActivity<DocCheckPresenter> implements IDocCheckView {
    @BindView(R.id.tv_title_name)
    TextView title;

    @BindView(R.id.rb_dr_check_zl)
    RadioButton zl;
    @BindView(R.id.rb_dr_check_upload)
    RadioButton zg;
    @BindView(R.id.doc_check_vp)
    NoTouchViewPager viewPager;


    private List<Fragment> pagers;


    /**
     * Set to 0 on page 0 and to 1 after change moves to page 1. Back uses it to choose between
     * finishing and returning to page 0.
     */
    private int isFirst=0;

    @Override
    protected DocCheckPresenter createPresenter() {
        return new DocCheckPresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_doc_check;
    }


    @Override
    protected void initView() {
        // Registering here lets the @Subscribe methods receive events while the activity lives.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        title.setText("医师认证");

        zl.setChecked(true);
        zg.setChecked(false);

        // The fragments are created once, and getItem returns them from this list, so each page
        // keeps the same instance.
        pagers=new ArrayList<>();
        pagers.add(new DataCheckFragment());
        pagers.add(new CheckDrUploadFragment());
        viewPager.setAdapter(new MyCheckViewPager(getSupportFragmentManager()));
    }

    private class MyCheckViewPager extends FragmentStatePagerAdapter{

        public MyCheckViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pagers.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match the two fragments added in initView.
            return 2;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(view -> {
            if (isFirst==0){
                finish();
            }else {
                zl.setChecked(true);
                zg.setChecked(false);
                viewPager.setCurrentItem(0);
                isFirst=0;
            }

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Holds the first step's data from the last change event. imgBean fills in the rest before
     * submitting.
     */
    private DrCheckBean checkbean;

    @Subscribe
    public void change(DrCheckBean checkbean){
        this.checkbean=checkbean;
        zl.setChecked(false);
        zg.setChecked(true);
        viewPager.setCurrentItem(1);
        isFirst=1;

    }

    @Subscribe
    public void imgBean(DrImgBean drImgBean){
        // Resets the step so that pressing back after submitting finishes the screen instead of
        // returning to page 0.
        isFirst=0;
        // User id comes from SpUtils, and is empty if none is stored.
        checkbean.setUserId(SpUtils.getString(this,"user_id",""));
        checkbean.setHeadImg(drImgBean.getHeadImg());
        checkbean.setElseImg(drImgBean.getElseImg());
        checkbean.setPracticeImg(drImgBean.getPracticeImg());
        checkbean.setProfessionalImg(drImgBean.getProfessionalImg());
        checkbean.setReverseIdcardImg(drImgBean.getReverseIdcardImg());
        checkbean.setFrontIdcardImg(drImgBean.getFrontIdcardImg());
        checkbean.setIdcard(drImgBean.getIdcard());

        mvpPresenter.checkDrUpload(checkbean);

    }

    //提交认证成功
    @Override
    public void onCheckDrSuccess() {
        CheckDialog mFragment= (CheckDialog) CheckDialog.newInstance(CheckDialog.class,null);
        mFragment.show(getSupportFragmentManager(),"SUBMIT");
        // Finishing happens only when the dialog calls this listener, not when it is shown.
        mFragment.setListener(() -> finish());

    }

    //提交失败
    @Override
    public void onCheckDrFailed(String msg) {
        Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();

    }
}
