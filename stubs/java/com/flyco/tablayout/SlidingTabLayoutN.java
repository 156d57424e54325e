/* Stand-in for the app's local SlidingTabLayoutN variant, kept in FlycoTabLayout's package (not served by
   any registry): the same tabs as SlidingTabLayout. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingTabLayoutN extends SlidingTabLayout {
    public SlidingTabLayoutN(Context context) {
        super(context);
    }

    public SlidingTabLayoutN(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayoutN(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
