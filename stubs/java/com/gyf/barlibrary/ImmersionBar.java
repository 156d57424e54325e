/* Stand-in for ImmersionBar 2.x (not served by any registry): with(activity).navigationBarColor(colorRes).init()
   sets the activity window's navigation bar colour (Android 5.0 and later; earlier versions have no such colour). */
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

public class ImmersionBar {
    private final Activity activity;
    private Integer navigationBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity can not be null");
        }
        return new ImmersionBar(activity);
    }

    /** The navigation bar colour, as a colour resource id; applied by init(). */
    public ImmersionBar navigationBarColor(@ColorRes int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Applies the chosen colours to the activity's window. */
    public void init() {
        if (navigationBarColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(navigationBarColor);
        }
    }
}
