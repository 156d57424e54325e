/* Stand-in for Umeng's SHARE_MEDIA (not served by any registry): the share targets the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
