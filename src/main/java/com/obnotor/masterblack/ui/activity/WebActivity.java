/*
 * Shows one news article and lets the user favourite it. The id from the intent goes with the
 * stored user id to NewsDesPresenter. onNewsDesSuccess then fills the title, time, view count and
 * HTML body, and records whether the article is already favourited. The title-bar star adds or
 * removes the favourite through the same presenter, using the article kept in data. The star acts
 * only after a successful load, because data stays null until then.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.NewDesModel;
import com.obnotor.masterblack.model.bean.CollectBean;
import com.obnotor.masterblack.ui.presenter.NewsDesPresenter;
import com.obnotor.masterblack.ui.view.INewsDesView;
import com.obnotor.masterblack.utils.SpUtils;

/**
 * 资讯详情: the article whose id callers pass as "url", loaded through api/news/single, with the
 * favourite (productType "2") toggled from the title bar.
 */
public class WebActivity extends XActivity<NewsDesPresenter> implements INewsDesView {

    private ImageView collect;
    private WebView web;
    private NewDesModel.DataBean data;
    private boolean favourite;

    /**
     * The value is stored under the extra key "ID", which initView reads back and sends as the
     * article id.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("ID", url);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected NewsDesPresenter createPresenter() {
        return new NewsDesPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("资讯详情");
        collect = findViewById(R.id.iv_web_collect);
        web = findViewById(R.id.web_news_des);
        // The article body arrives as an HTML string, so its scripts need JavaScript enabled to
        // run inside the WebView.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDefaultTextEncodingName("utf-8");
        // When nobody is logged in an empty user id is sent, and the returned isFavorite value
        // still sets the star.
        mvpPresenter.getNewDes(getIntent().getStringExtra("ID"), SpUtils.getString(this, "user_id", ""));
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        collect.setOnClickListener(v -> {
            String userId = SpUtils.getString(this, "user_id", "");
            // Favouriting needs a user, so a logged-out tap only shows the login prompt and
            // changes nothing.
            if (TextUtils.isEmpty(userId)) {
                toastShow("请登录");
                return;
            }
            // A tap before the article has loaded, or after a failed load, does nothing, since the
            // request needs the article id.
            if (data == null) {
                return;
            }
            if (favourite) {
                // The presenter hands its arguments on as (id, userId, productId).
                mvpPresenter.removeCollect("", userId, data.getId());
            } else {
                CollectBean bean = new CollectBean();
                bean.setUserId(userId);
                bean.setProductId(data.getId());
                bean.setProductName(data.getTitle());
                bean.setProductImgUrl(data.getImgUrl());
                bean.setProductType("2");
                mvpPresenter.addCollect(bean);
            }
            // The flag and icon flip as soon as the request is handed to the presenter, without
            // waiting for its result.
            favourite = !favourite;
            collect.setImageResource(favourite ? R.mipmap.collect_y : R.mipmap.collect_n);
        });
    }

    @Override
    public void onNewsDesSuccess(NewDesModel.DataBean model) {
        data = model;
        // Only 1 counts as favourited; any other value shows the empty star.
        favourite = model.getIsFavorite() == 1;
        collect.setImageResource(favourite ? R.mipmap.collect_y : R.mipmap.collect_n);
        ((TextView) findViewById(R.id.tv_web_title)).setText(model.getTitle());
        ((TextView) findViewById(R.id.tv_web_time)).setText(model.getAddtime() + "  浏览 " + model.getBrowseCount());
        // With a null base URL the body is rendered from the string alone, decoded as utf-8.
        web.loadDataWithBaseURL(null, model.getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void onNewsDesFailed() {
        toastShow("该资讯不存在或已下架");
    }
}
