/*
 * Shows a shop's page in its empty state. The shop passed in the DATA extra supplies the name,
 * grade, address and door photo, while counts, comments, services and group deals get fixed
 * placeholder texts. It has no presenter and makes no requests of its own; everything comes from
 * the Serializable extra read in initView. Tapping the services or group-deal labels shows a toast
 * only while they still hold their placeholder text.
 */
package com.obnotor.masterblack.ui.activity.service;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CmShopListModel;
import com.obnotor.masterblack.widget.bar.BaseRatingBar;

public class ServiceOwnNoDataActvity extends XActivity {

    /**
     * The shop must be Serializable to go in the Intent; initView reads it back under the same
     * DATA key.
     */
    public static Intent createIntent(Context context, CmShopListModel.DataBean shop) {
        Intent intent = new Intent(context, ServiceOwnNoDataActvity.class);
        intent.putExtra("DATA", shop);
        return intent;
    }


    @BindView(R.id.tv_service_own_name)
    TextView serviceShopName;
    @BindView(R.id.service_bar)
    BaseRatingBar bar;
    @BindView(R.id.tv_score)
    TextView score;
    @BindView(R.id.tv_score_count)
    TextView scoreCount;
    @BindView(R.id.tv_dizhi)
    TextView dizhi;
    @BindView(R.id.rv_service_own_imgs)
    ImageView ownImgs;
    @BindView(R.id.tv_service_own_time)
    TextView time;
    @BindView(R.id.tv_service_own_address)
    TextView address;
    @BindView(R.id.tv_service_address_des)
    TextView addressDes;
    @BindView(R.id.tv_tg_content)
    TextView tgContent;
    @BindView(R.id.rv_service_yd)
    RecyclerView yhyd;
    @BindView(R.id.rv_service_tg)
    RecyclerView tg;
    @BindView(R.id.rv_service_comment)
    RecyclerView comment;
    @BindView(R.id.tv_all_service)
    TextView allService;
    @BindView(R.id.tv_other_tg)
    TextView otherTg;
    @BindView(R.id.tv_comment_service)
    TextView commentState;
    @BindView(R.id.tv_comment_more)
    TextView moreComment;

    /**
     * Set once in initView from the DATA extra.
     */
    private CmShopListModel.DataBean data;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_service_owner_nodata;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The DATA extra is required: without it, data is null and the next line throws.
        data = (CmShopListModel.DataBean) getIntent().getSerializableExtra("DATA");
        serviceShopName.setText(data.getShopName());
        // The bar is set to zero while the score text beside it shows the shop's grade.
        bar.setRating(0);
        score.setText(data.getCommentGrade() + "分");
        scoreCount.setText(" 0 条");
        address.setText(data.getAddress());

        commentState.setText("网友评论(0)");
        moreComment.setText("暂无评论");

        allService.setText("暂无服务");
        otherTg.setText("暂无团购");

        // Center-crops and then rounds the corners by 10 pixels, so the rounding applies to the
        // cropped image. The logo shows while loading and when the load fails, and both the source
        // and the transformed images are cached on disk.
        RequestOptions options = new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .error(R.mipmap.logo)
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(data.getDoorHeadUrl())
                .apply(options)
                .into(ownImgs);

    }

    @Override
    public void initListener() {
        super.initListener();

        allService.setOnClickListener(view -> {
            // Compares against the same placeholder text that initView sets, so the toast appears
            // only while no services are listed; with any other text the tap does nothing.
            if (allService.getText().toString().equals("暂无服务")) {
                Toast.makeText(mActivity, "暂无服务", Toast.LENGTH_SHORT).show();
            }
        });

        otherTg.setOnClickListener(view -> {
            if (otherTg.getText().toString().equals("暂无团购")) {
                Toast.makeText(mActivity, "暂无团购", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.iv_service_own_back).setOnClickListener(view -> finish());
    }


}
