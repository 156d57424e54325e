/*
 * Shows the doctor listing screen. initView asks the presenter for office data, and
 * onOfficeTagSuccess lays the returned list out in a three-column grid through MyGridAdapter. The
 * back icon finishes the activity through an annotated click handler. The home-data callback and
 * both failure callbacks do nothing.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyGridAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.model.DorHomeModel;
import com.obnotor.masterblack.ui.presenter.AskHomePresenter;
import com.obnotor.masterblack.ui.view.IAskHomeView;

import java.util.List;

public class AskDoctorActivity extends XActivity<AskHomePresenter> implements IAskHomeView {


    @BindView(R.id.et_ask_dr_search)
    TextView search;
    @BindView(R.id.rv_ask_dr_list)
    RecyclerView drList;

    /**
     * Takes no extras, since the screen loads its own data in initView.
     */
    public static Intent createIntent(Context context){
        return new Intent(context, AskDoctorActivity.class);
    }

    @Override
    protected AskHomePresenter createPresenter() {
        return new AskHomePresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ask_doctor;
    }

    @Override
    protected void initView() {
        // Only the office request is made here, so onDorHomeDataSuccess is never needed by this
        // screen's own flow.
        mvpPresenter.getDocOffice();


    }

    @OnClick(R.id.iv_ask_dr_back)
    void askDrClick(){
        finish();
    }

    @Override
    public void onDorHomeDataSuccess(DorHomeModel.DataBean data, int type) {

    }

    //标签
    @Override
    public void onOfficeTagSuccess(List<DoctorOfficeModel.DataBean> list) {
        // A new layout manager and adapter are created on each result, so a repeated callback
        // replaces the grid instead of adding to it.
        drList.setLayoutManager(new GridLayoutManager(this,3));
        MyGridAdapter adapter=new MyGridAdapter(this,1);
        drList.setAdapter(adapter);
        // The data is set after the adapter is attached to the RecyclerView.
        adapter.setDrData(list);
    }

    @Override
    public void onOfficeTagFailed() {

    }


    @Override
    public void onDorHomeDataFailed() {

    }
}
