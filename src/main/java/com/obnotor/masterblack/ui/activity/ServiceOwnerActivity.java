/*
 * Shows a service shop's details for the id passed in the SERVICE_ID extra, which createIntent
 * sets. initView asks the presenter for the shop info. onServiceShopSuccess fills in the name,
 * rating, counts and address, and builds up to three vertical lists with MyServiceOwnAdapter over
 * the same data, using selector 4, 2 or 3. It also builds a horizontal strip of environment
 * images. When a list is empty, its header label shows placeholder text instead, and the click
 * handlers compare against that text to decide whether to show a toast.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.ImageAdapter;
import com.obnotor.masterblack.adapter.MyServiceOwnAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.ServiceDesModel;
import com.obnotor.masterblack.ui.presenter.OwnerServicePresenter;
import com.obnotor.masterblack.ui.view.IOwnerServiceView;
import com.obnotor.masterblack.widget.bar.BaseRatingBar;

/**
 * 服务商家详情页
 */
public class ServiceOwnerActivity extends XActivity<OwnerServicePresenter> implements IOwnerServiceView {
    @BindView(R.id.tv_service_own_time)
    TextView time;
    @BindView(R.id.rv_service_own_imgs)
    RecyclerView ownImgs;
    @BindView(R.id.tv_service_own_name)
    TextView serviceShopName;
    @BindView(R.id.tv_score)
    TextView score;
    @BindView(R.id.tv_score_count)
    TextView scoreCount;
    @BindView(R.id.service_bar)
    BaseRatingBar bar;
    @BindView(R.id.tv_dizhi)
    TextView dizhi;
    @BindView(R.id.tv_service_own_address)
    TextView address;
    @BindView(R.id.tv_service_address_des)
    TextView addressDes;
    @BindView(R.id.tv_comment_service)
    TextView commentState;
    @BindView(R.id.rv_service_comment)
    RecyclerView comment;
    @BindView(R.id.tv_comment_more)
    TextView moreComment;
    @BindView(R.id.tv_all_service)
    TextView allService;
    @BindView(R.id.rv_service_yd)
    RecyclerView yhyd;
    @BindView(R.id.tv_other_tg)
    TextView otherTg;
    @BindView(R.id.rv_service_tg)
    RecyclerView tg;
    @BindView(R.id.tv_tg_content)
    TextView tgContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_service_owner;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Null if the activity was started without the extra; it is passed on to the presenter
        // unchecked.
        String serviceId = intent.getStringExtra("SERVICE_ID");
        mvpPresenter.getServiceOwnInfo(serviceId);
    }

    @Override
    protected OwnerServicePresenter createPresenter() {
        return new OwnerServicePresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The label text doubles as state: onServiceShopSuccess writes 暂无服务 when the reservation
        // list is empty, and only then does a click show a toast.
        allService.setOnClickListener(v -> {
            if (allService.getText().toString().equals("暂无服务")) {
                Toast.makeText(mActivity, "暂无服务", Toast.LENGTH_SHORT).show();
            }
        });
        // Same pattern for group buys: the toast appears only while the label holds the 暂无团购
        // placeholder.
        otherTg.setOnClickListener(v -> {
            if (otherTg.getText().toString().equals("暂无团购")) {
                Toast.makeText(mActivity, "暂无团购", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({2131297870, 2131296882, 2131296876, 2131296884, 2131296883, 2131297076})
    void commentClick(View view) {
        // Only the back view has a visible effect here, which is to finish the activity.
        switch (view.getId()) {
            case R.id.iv_service_own_back:
                finish();
                break;
            case R.id.iv_sandian:

                break;
            case R.id.tv_comment_more:
                // The placeholder is written by onServiceShopSuccess when there are no comments.
                if (moreComment.getText().toString().equals("暂无评论")) {
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onServiceShopSuccess(ServiceDesModel.DataBean data) {
        serviceShopName.setText(data.getShopName());
        // The average grade drives both the rating bar and the score text, so the two always show
        // the same value.
        bar.setRating(data.getAvgGrades());
        score.setText(data.getAvgGrades() + "分");
        scoreCount.setText(data.getCommentCount() + "条");
        dizhi.setText(data.getServeDomain());
        address.setText(data.getAddress());
        commentState.setText("网友评论(" + data.getCommentCount() + ")");
        // The comment list gets an adapter only for a nonzero count. For example, a count of 0
        // gives the header 网友评论(0) and the label 暂无评论, and the comment RecyclerView is left
        // without an adapter.
        if (data.getCommentCount() != 0) {
            moreComment.setText("查看更多");
            comment.setLayoutManager(new LinearLayoutManager(this));
            MyServiceOwnAdapter commentAdapter = new MyServiceOwnAdapter(this, data, 4);
            comment.setAdapter(commentAdapter);
        } else {
            moreComment.setText("暂无评论");
        }
        // getReserveList must not be null, since size is called on it; an empty list leaves yhyd
        // without an adapter.
        if (data.getReserveList().size() == 0) {
            allService.setText("暂无服务");
        } else {
            allService.setText("查看更多服务");
            yhyd.setLayoutManager(new LinearLayoutManager(this));
            MyServiceOwnAdapter ydAdapter = new MyServiceOwnAdapter(this, data, 2);
            yhyd.setAdapter(ydAdapter);
        }
        // The same rule applies to getGroupList, and an empty list leaves tg without an adapter.
        if (data.getGroupList().size() == 0) {
            otherTg.setText("暂无团购");
        } else {
            otherTg.setText("查看更多团购");
            tg.setLayoutManager(new LinearLayoutManager(this));
            MyServiceOwnAdapter tgAdapter = new MyServiceOwnAdapter(this, data, 3);
            tg.setAdapter(tgAdapter);
        }
        // Environment images scroll horizontally and are built whether or not the other lists are
        // empty.
        ownImgs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ImageAdapter adapter = new ImageAdapter(data.getEnvironmentImgList());
        ownImgs.setAdapter(adapter);
    }

    @Override
    public void onServiceShopFailed(String msg) {

    }

    /**
     * 当前activity的跳转方法
     *
     * @param mActivity 跳转来源
     * @param serviceId 服务id
     * @return 跳转intent
     */
    public static Intent createIntent(Context mActivity, String serviceId) {
        Intent intent = new Intent(mActivity, ServiceOwnerActivity.class);
        // The key must match the one initView reads, or the shop id arrives as null.
        intent.putExtra("SERVICE_ID", serviceId);
        return intent;
    }
}
