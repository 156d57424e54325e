/*
 * Shows one topic article passed whole through the intent: its title in the bar and above the
 * article, its cover image loaded with Glide, and its HTML content in a WebView. createIntent puts
 * the serializable bean under "ID", and initView reads it back. initView then configures the
 * WebView through setWeb and only after that loads the HTML. TopicDesPresenter is created through
 * createPresenter, while the page itself is filled only from the bean.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.NewDesModel;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.ui.presenter.TopicDesPresenter;
import com.obnotor.masterblack.ui.view.ITopicDesView;

public class TopicDesActivity extends XActivity<TopicDesPresenter> implements ITopicDesView {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.iv_topic_des_img)
    ImageView cover;
    @BindView(R.id.tv_topic_s_title)
    TextView articalTitle;
    @BindView(R.id.web_topic_des)
    WebView des;

    /**
     * Set once in initView from the "ID" extra and used without a null check, so the activity has
     * to be started with an intent from createIntent.
     */
    private TopicSqureModel.DataBean dataBean;

    @Override
    protected void initView() {
        dataBean = (TopicSqureModel.DataBean) getIntent().getSerializableExtra("ID");
        // Runs before loadDataWithBaseURL so JavaScript and the clients are already in place for
        // the first load.
        setWeb(des);
        title.setText(dataBean.getTitle());
        Glide.with(this).load(dataBean.getImgUrl()).into(cover);
        articalTitle.setText(dataBean.getTitle());
        // The content string is rendered as inline HTML with a null base URL and UTF-8 encoding,
        // rather than being fetched from a URL.
        des.loadDataWithBaseURL(null, dataBean.getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_topic_des;
    }

    @Override
    protected TopicDesPresenter createPresenter() {
        return new TopicDesPresenter(this);
    }

    public static Intent createIntent(Context context, TopicSqureModel.DataBean dataBean) {
        Intent intent = new Intent(context, TopicDesActivity.class);
        // The "ID" extra carries the whole serialized bean, not an id, and initView casts it back
        // to DataBean.
        intent.putExtra("ID", dataBean);
        return intent;
    }

    @Override
    public void onNewsDesSuccess(NewDesModel.DataBean dataBean) {

    }

    @Override
    public void onNewsDesFailed() {

    }

    /**
     * Applies display and navigation settings to the given WebView; links clicked inside it load
     * in the same view through the client below.
     */
    public void setWeb(WebView webView) {
        WebSettings settings = webView.getSettings();// 众多设置
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());
        // Color 0 is fully transparent, so the layout behind the WebView shows through.
        webView.setBackgroundColor(0);// 背景颜色
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setDefaultTextEncodingName("utf-8");// 设置默认显示编码
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过js打开新窗口
        settings.setLoadWithOverviewMode(true);// 以概览模式加载页面
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置布局方式：这里是设置自适应屏幕大小显示

        webView.setWebViewClient(new WebViewClient() {// 用本地控件来跳转网页（不使用手机自带的网页浏览器打开网页）
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回true，表示本地控件自己处理网页，在当前WebView中加载新的地址
                view.loadUrl(url);
                return true;
            }
        });
    }
}
