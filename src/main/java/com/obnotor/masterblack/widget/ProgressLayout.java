/*
 * Switches between this RelativeLayout's own children and a centred error line by toggling
 * visibility. showError(retry) adds the line on first use, attaches the retry click and hides
 * every other child. showContent reverses that, and showErrorContent only changes the line's text.
 */
package com.obnotor.masterblack.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows either its content (its children) or an error line in their place.
 */
public class ProgressLayout extends RelativeLayout {

    /**
     * Null until the first showError(retry) call creates and adds it.
     */
    private TextView errorView;

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        showError(false);
    }

    /** Hides the content and shows the error line; a click on it runs retry. */
    public void showError(View.OnClickListener retry) {
        // The line is built and added once, and later calls reuse it, so repeated failures never
        // stack several error lines.
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setGravity(Gravity.CENTER);
            errorView.setText("加载失败");
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(errorView, params);
        }
        errorView.setOnClickListener(retry);
        showError(true);
    }

    /**
     * Relies on showError(retry) having run first, since errorView stays null until then.
     */
    public void showErrorContent(String content) {
        errorView.setText(content);
    }

    /**
     * A child is shown exactly when "is the error line" equals error: true leaves only errorView
     * visible, and false hides errorView and shows every other child.
     */
    private void showError(boolean error) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == errorView) == error ? VISIBLE : GONE);
        }
    }
}
