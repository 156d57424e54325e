package com.obnotor.masterblack.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel of text values on the platform NumberPicker: its values are replaced whole, and the
 * shown text is read back. An empty list shows one blank entry.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The values are only picked by scrolling, never typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        refreshByNewDisplayedValues(new String[0]);
    }

    public void refreshByNewDisplayedValues(String[] values) {
        if (values.length == 0) {
            values = new String[]{""};
        }
        // The old values go first, so the range never outgrows the values shown.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(0);
    }

    public String getContentByCurrValue() {
        return getDisplayedValues()[getValue()];
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        super.setOnValueChangedListener((picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    public interface OnValueChangeListener {
        void onValueChange(WheelView wheel, int oldValue, int newValue);
    }
}
