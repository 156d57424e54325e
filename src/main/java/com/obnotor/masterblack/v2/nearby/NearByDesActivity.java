/*
 * Shows one place chosen from a nearby list. createIntent packs the PoiItem as a parcelable extra
 * under "ITEM", and initView reads it back under the same key to fill the title bar, the labelled
 * text rows and the cover image. The cover is loaded by Glide from the item's first photo. The
 * back arrow only finishes the screen.
 */
package com.obnotor.masterblack.v2.nearby;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.amap.api.services.core.PoiItem;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

/**
 * A nearby place's detail, from the PoiItem its list row passes: photo, name, type, address,
 * distance and phone.
 */
public class NearByDesActivity extends XActivity {

    public static Intent createIntent(Context context, PoiItem item) {
        Intent intent = new Intent(context, NearByDesActivity.class);
        // The key must match the one initView reads; a different key would make getParcelableExtra
        // return nothing for the detail screen.
        intent.putExtra("ITEM", item);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_nearby_des;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Every text row comes from the one PoiItem in the extra, each with its label in front; for
     * example, a distance of 350 reads 距离：350米.
     */
    @Override
    protected void initView() {
        PoiItem item = getIntent().getParcelableExtra("ITEM");
        ((TextView) findViewById(R.id.tv_title_name)).setText("详情");
        ((TextView) findViewById(R.id.tv_nearby_des_name)).setText(item.getTitle());
        ((TextView) findViewById(R.id.tv_nearby_des_type)).setText("类型：" + item.getTypeDes());
        ((TextView) findViewById(R.id.tv_nearby_des_address)).setText("地址：" + item.getSnippet());
        ((TextView) findViewById(R.id.tv_nearby_des_distance)).setText("距离：" + item.getDistance() + "米");
        ((TextView) findViewById(R.id.tv_nearby_des_tel)).setText("电话：" + item.getTel());
        ImageView cover = findViewById(R.id.iv_nearby_des_cover);
        // Only the first photo is shown; without one the placeholder stays.
        String url = item.getPhotos() != null && item.getPhotos().size() > 0 ? item.getPhotos().get(0).getUrl() : null;
        // The same holder image is used as the placeholder while loading and as the error image,
        // so a null url and a failed load look the same.
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.holder_cover).error(R.mipmap.holder_cover))
                .into(cover);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }
}
