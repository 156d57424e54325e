/* Stand-in for RxBanner's RxBannerConfig (not served by any registry): the banner's settings. */
package cn.levey.bannerlib.data;

public class RxBannerConfig {

    private String emptyViewText = "";

    public RxBannerConfig() {
    }

    /** Text shown while the banner has no images. */
    public void setEmptyViewText(String emptyViewText) {
        this.emptyViewText = emptyViewText != null ? emptyViewText : "";
    }

    public String getEmptyViewText() {
        return emptyViewText;
    }
}
