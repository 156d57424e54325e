/*
 * Builds the minus, count and plus views in code and keeps the count in a field that only the two
 * buttons change. Both buttons go through setCount, which updates the text and then tells the
 * listener.
 */
package com.obnotor.masterblack.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count stepper: "-", the count (at least 1) and "+". Each change is reported to the warn
 * listener's onNumberCount.
 */
public class NumberButton extends LinearLayout {

    private final TextView countView;
    /**
     * Starts at 1, and the minus button never takes it below 1; plus has no upper bound here.
     */
    private int count = 1;
    private OnWarnListener onWarnListener;

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView minus = new TextView(context);
        minus.setText("-");
        minus.setPadding(padding, 0, padding, 0);
        countView = new TextView(context);
        countView.setText(String.valueOf(count));
        TextView plus = new TextView(context);
        plus.setText("+");
        plus.setPadding(padding, 0, padding, 0);
        addView(minus);
        addView(countView);
        addView(plus);
        // At 1, a tap on minus does nothing and the listener is not called.
        minus.setOnClickListener(v -> {
            if (count > 1) {
                setCount(count - 1);
            }
        });
        plus.setOnClickListener(v -> setCount(count + 1));
    }

    private void setCount(int count) {
        this.count = count;
        countView.setText(String.valueOf(count));
        // The listener is optional; without one the count still changes. It is not told about the
        // initial 1.
        if (onWarnListener != null) {
            onWarnListener.onNumberCount(count);
        }
    }

    public void setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
    }

    /**
     * This class calls only onNumberCount, but an implementation must still provide the two
     * warning methods.
     */
    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int max);

        void onNumberCount(int number);
    }
}
