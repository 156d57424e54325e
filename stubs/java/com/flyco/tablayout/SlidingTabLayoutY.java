/* Stand-in for the app's local SlidingTabLayoutY variant, kept in FlycoTabLayout's package (not served by
   any registry): the same tabs as SlidingTabLayout. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingTabLayoutY extends SlidingTabLayout {
    public SlidingTabLayoutY(Context context) {
        super(context);
    }

    public SlidingTabLayoutY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayoutY(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
