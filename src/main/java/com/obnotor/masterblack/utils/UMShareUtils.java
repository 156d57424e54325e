/*
 * Opens UMeng's share panel, limited to WeChat friends and Moments, for a web link with a title, a
 * thumbnail and a fixed description. The outcome is reported with a toast.
 */
package com.obnotor.masterblack.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page to WeChat friends or Moments through UMeng, and toasts how it went.
 */
public class UMShareUtils {

    /**
     * An eagerly created single instance; it holds no state, so every caller shares it.
     */
    private static final UMShareUtils INSTANCE = new UMShareUtils();

    public static UMShareUtils getInstance() {
        return INSTANCE;
    }

    public void share(Activity activity, String url, String title, String imgUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // The thumbnail is built from the image URL string.
        web.setThumb(new UMImage(activity, imgUrl));
        web.setDescription("示例学堂");
        // open only shows the panel; the callbacks below arrive after the user picks a target or
        // backs out.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // UMeng calls this when the platform reports success.
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // The throwable's message is appended and may be "null".
                        Toast.makeText(activity, "分享失败: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        // Fired when the user abandons the share.
                        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .open();
    }
}
