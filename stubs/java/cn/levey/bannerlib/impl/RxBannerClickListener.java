/* Stand-in for RxBanner's RxBannerClickListener (not served by any registry): taps on banner pages. */
package cn.levey.bannerlib.impl;

public interface RxBannerClickListener {

    void onItemClick(int position, Object data);

    void onItemLongClick(int position, Object data);
}
