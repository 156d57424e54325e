/* Stand-in for RxBanner's image-loader interface (not served by any registry): the banner asks it to
 * put one item (usually an image URL) into a page's ImageView. The app's utils.GlideLoader implements it. */
package cn.levey.bannerlib.impl;

import android.content.Context;
import android.widget.ImageView;

public interface RxBannerLoaderInterface {

    void show(Context context, Object path, ImageView imageView);
}
