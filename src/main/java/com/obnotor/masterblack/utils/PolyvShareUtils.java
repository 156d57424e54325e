/*
 * Renders a Drawable into a bitmap and sends it to WeChat as an image message, either to a chat
 * session or to Moments. Both public methods pass to share, which differs only by scene. share
 * checks that WeChat is installed, registers the app id, attaches a small JPEG thumbnail, and
 * shows a toast if the SDK does not take the request.
 */
package com.obnotor.masterblack.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares an image to a WeChat friend or to Moments through the WeChat SDK. Without the WeChat
 * app the SDK can't send, and a toast says so.
 */
public class PolyvShareUtils {

    /** The kind of content shared: a drawable, sent as an image. It is the only kind. */
    public static int DRAWABLE = 1;

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static void shareWeChatFriend(Context context, String title, String desc, int type, Drawable drawable) {
        share(context, title, desc, drawable, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWeChatFriendCircle(Context context, String title, String desc, Drawable drawable) {
        share(context, title, desc, drawable, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void share(Context context, String title, String desc, Drawable drawable, int scene) {
        // The true argument asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信,无法分享", Toast.LENGTH_SHORT).show();
            return;
        }
        // Registration comes before sendReq, since the SDK sends only for a registered app id.
        api.registerApp(APP_ID);
        Bitmap bitmap = toBitmap(drawable);
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.title = title;
        message.description = desc;
        ByteArrayOutputStream thumb = new ByteArrayOutputStream();
        // The image is scaled to 100×100 and compressed as JPEG at quality 80, so the thumbnail
        // stays small whatever the drawable's size.
        Bitmap.createScaledBitmap(bitmap, 100, 100, true).compress(Bitmap.CompressFormat.JPEG, 80, thumb);
        message.thumbData = thumb.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string labels this request in WeChat's reply; the timestamp makes it
        // differ from call to call.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // false means the request couldn't be handed to WeChat at all. true only means it was
        // handed over, not that the user shared.
        if (!api.sendReq(req)) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds, which start empty, so without this nothing
        // would reach the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
