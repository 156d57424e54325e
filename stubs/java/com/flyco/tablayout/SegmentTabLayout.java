/* Stand-in for FlycoTabLayout's SegmentTabLayout (not served by any registry): a row of segments, one per
   title, that shows the matching fragment in the given container and hides the others. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Draws a bordered row of text segments. It uses one fragment transaction per selection to show
 * the fragment at the selected index and hide the rest. Because the fields are set there,
 * setTabData must run before any segment can be selected.
 */
public class SegmentTabLayout extends LinearLayout {
    private static final int COLOR = 0xFFFF4F4F;
    private static final int TEXT_SELECTED = 0xFFFFFFFF;

    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private int currentTab = -1;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The layout attributes go only to LinearLayout, and none of the tl_ styling attributes are
     * read, so colours, corners and text size are fixed. FlycoTabLayout's SegmentTabLayout instead
     * takes these from the layout XML.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dp(4));
        border.setStroke(dp(1), COLOR);
        setBackground(border);
        int pad = dp(1);
        setPadding(pad, pad, pad, pad);
    }

    /**
     * Shows one segment per title. Each fragment is added to the container with id containerViewId;
     * segment i shows fragments.get(i) and hides the others. The first segment starts selected.
     */
    public void setTabData(String[] titles, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be empty");
        }
        this.fragmentManager = fa.getSupportFragmentManager();
        this.fragments = fragments;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (!fragment.isAdded()) {
                transaction.add(containerViewId, fragment);
            }
            transaction.hide(fragment);
        }
        transaction.commit();

        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addView(createTab(i, titles[i]), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = -1;
        setCurrentTab(0);
    }

    private View createTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setSingleLine(true);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(dp(12), dp(4), dp(12), dp(4));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(position);
            }
        });
        return tab;
    }

    private void setCurrentTab(int position) {
        if (position == currentTab || position < 0 || position >= getChildCount()) {
            return;
        }
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? TEXT_SELECTED : COLOR);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(COLOR);
                fill.setCornerRadius(dp(3));
                tab.setBackground(fill);
            } else {
                tab.setBackground(null);
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
