package com.obnotor.masterblack.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A check box used as a sort toggle: each tap flips the sort order.
 */
public class MyCheckButton extends CheckBox {

    public MyCheckButton(Context context) {
        super(context);
    }

    public MyCheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
