/* Stand-in for FlycoTabLayout's SlidingTabLayout (not served by any registry): one tab per ViewPager page.
   A click on a tab selects its page, page changes move the selection, and showMsg puts a count badge on a tab. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike FlycoTabLayout, which reads its tl_ attributes from XML and draws an indicator in onDraw
 * that follows page scrolling, this stub ignores attrs, uses fixed colours and sizes, and only
 * toggles each tab's own indicator view when a page is selected or a tab is clicked.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int TEXT_SELECTED = 0xFF333333;
    private static final int TEXT_NORMAL = 0xFF999999;
    private static final int INDICATOR = 0xFFFF4F4F;
    private static final int BADGE = 0xFFF43530;

    private final LinearLayout tabsContainer;
    private final SparseIntArray badges = new SparseIntArray();
    private ViewPager viewPager;
    private int currentTab;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one tab per page of the pager's adapter, titled with the adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = checkPager(vp);
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        bind(vp, titles);
    }

    /** Shows one tab per title; tab i selects page i of the pager. */
    public void setViewPager(ViewPager vp, String[] titles) {
        checkPager(vp);
        // FlycoTabLayout also throws when the number of titles differs from the adapter's page
        // count; this stub accepts any non-empty array, and a click on a tab past the last page
        // changes only the selection.
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be empty");
        }
        bind(vp, titles);
    }

    /** Shows num as a badge on the tab at position; a num of 0 or less hides the badge. */
    public void showMsg(int position, int num) {
        // FlycoTabLayout moves a position at or past the tab count to the last tab, and for a num
        // of 0 or less it shows a small dot instead of hiding the badge; this stub keeps an
        // out-of-range count and applies it only if that tab exists after a later setViewPager.
        badges.put(position, num);
        if (position >= 0 && position < tabsContainer.getChildCount()) {
            updateBadge(position);
        }
    }

    private PagerAdapter checkPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        return vp.getAdapter();
    }

    private void bind(ViewPager vp, String[] titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            tabsContainer.addView(createTab(i, titles[i]),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            updateBadge(i);
        }
        selectTab(vp.getCurrentItem());
    }

    private View createTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        int pad = dp(12);
        tab.setPadding(pad, 0, pad, 0);

        TextView text = new TextView(getContext());
        text.setText(title);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        tab.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        View indicator = new View(getContext());
        indicator.setBackgroundColor(INDICATOR);
        tab.addView(indicator, new FrameLayout.LayoutParams(dp(20), dp(2),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BADGE);
        bg.setCornerRadius(dp(8));
        badge.setBackground(bg);
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END);
        badgeParams.topMargin = dp(4);
        tab.addView(badge, badgeParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null && position < viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(position);
                }
                selectTab(position);
            }
        });
        return tab;
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            FrameLayout tab = (FrameLayout) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            TextView text = (TextView) tab.getChildAt(0);
            text.setTextColor(selected ? TEXT_SELECTED : TEXT_NORMAL);
            text.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.getChildAt(1).setVisibility(selected ? VISIBLE : INVISIBLE);
        }
        post(new Runnable() {
            @Override
            public void run() {
                scrollToTab(currentTab);
            }
        });
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private void updateBadge(int position) {
        FrameLayout tab = (FrameLayout) tabsContainer.getChildAt(position);
        TextView badge = (TextView) tab.getChildAt(2);
        int num = badges.get(position, 0);
        if (num > 0) {
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
            badge.setVisibility(VISIBLE);
        } else {
            badge.setVisibility(GONE);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
