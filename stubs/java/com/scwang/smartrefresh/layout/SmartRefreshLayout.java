/* Stand-in for SmartRefreshLayout 1.1's SmartRefreshLayout (not served by any registry): pulling the content
   down past the header calls onRefresh; pulling up at its end, or scrolling to its end, calls onLoadMore. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Draws a plain text header and text footer around a single content child and moves all three
 * through pull, refresh and load-more states from direct touch and scroll events. Unlike the
 * library's SmartRefreshLayout, it offers no way to set a different header or footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;
    private static final float DRAG_RATE = 0.5f;

    private final Header header;
    private final TextView footer;
    private final int headerHeight;
    private final int footerHeight;
    private final int maxDragHeight;
    private final int touchSlop;

    private int state = IDLE;
    private int offset;
    private int lastHeaderOffset;
    private boolean noMoreData;
    private boolean userScrolled;
    private float downY;
    private ValueAnimator animator;
    private OnRefreshLoadMoreListener listener;
    private SimpleMultiPurposeListener multiPurposeListener;

    /** Starts a load-more when the user has scrolled the content to its end. */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (canAutoLoadMore()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (canAutoLoadMore()) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        maxDragHeight = headerHeight * 5 / 2;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new Header(context);
        footer = createHint(context, "上拉加载更多");
        addView(header);
        addView(footer);
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        this.multiPurposeListener = listener instanceof SimpleMultiPurposeListener
                ? (SimpleMultiPurposeListener) listener : null;
        return this;
    }

    /**
     * This shares one listener slot with setOnRefreshLoadMoreListener, so setting either listener
     * replaces the other. The library instead keeps the multi-purpose listener apart from the
     * refresh and load-more listeners and calls both.
     */
    @Override
    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        return setOnRefreshLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.setText("刷新完成");
            animateTo(0);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            footer.setText(success ? "加载完成" : "加载失败");
            animateTo(0);
        }
        return this;
    }

    /** Ends a running load-more (or refresh); onLoadMore is not called again until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        footer.setText("没有更多数据了");
        if (state == LOADING || state == REFRESHING) {
            state = IDLE;
            animateTo(0);
        }
        return this;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int contentW = 0;
        int contentH = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentW = content.getMeasuredWidth();
            contentH = content.getMeasuredHeight();
        }
        int width = resolveSize(contentW + padH, widthMeasureSpec);
        int height = resolveSize(contentH + padV, heightMeasureSpec);
        int innerW = MeasureSpec.makeMeasureSpec(Math.max(width - padH, 0), MeasureSpec.EXACTLY);
        header.measure(innerW, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footer.measure(innerW, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View content = getContent();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        header.layout(left, top - headerHeight, left + header.getMeasuredWidth(), top);
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footerHeight);
        moveTo(offset);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            userScrolled = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != DRAG_DOWN && state != DRAG_UP && !startDrag(ev.getY() - downY)) {
                    return true;
                }
                float dy = (ev.getY() - downY) * DRAG_RATE;
                if (state == DRAG_DOWN) {
                    moveTo((int) Math.min(Math.max(dy, 0), maxDragHeight));
                } else {
                    moveTo((int) Math.max(Math.min(dy, 0), -maxDragHeight));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Begins a drag if the finger moved far enough and the content cannot scroll that way itself. */
    private boolean startDrag(float dy) {
        View content = getContent();
        if (state != IDLE || content == null || (animator != null && animator.isRunning())) {
            return false;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            state = DRAG_DOWN;
            downY += touchSlop;
            return true;
        }
        if (dy < -touchSlop && !content.canScrollVertically(1)) {
            state = DRAG_UP;
            downY -= touchSlop;
            return true;
        }
        return false;
    }

    private void release() {
        if (state == DRAG_DOWN) {
            if (offset >= headerHeight) {
                startRefresh();
            } else {
                state = IDLE;
                animateTo(0);
            }
        } else if (state == DRAG_UP) {
            if (-offset >= footerHeight && !noMoreData) {
                startLoadMore();
            } else {
                state = IDLE;
                animateTo(0);
            }
        }
    }

    private void startRefresh() {
        state = REFRESHING;
        noMoreData = false;
        header.setText("正在刷新...");
        footer.setText("上拉加载更多");
        animateTo(headerHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        userScrolled = false;
        footer.setText("正在加载...");
        animateTo(-footerHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private boolean canAutoLoadMore() {
        View content = getContent();
        return state == IDLE && userScrolled && !noMoreData && listener != null && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1);
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Moves the content, header and footer by value pixels (down when positive). */
    private void moveTo(int value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        if (state == DRAG_DOWN) {
            header.setText(value >= headerHeight ? "释放立即刷新" : "下拉刷新");
        } else if (state == DRAG_UP) {
            footer.setText(noMoreData ? "没有更多数据了" : -value >= footerHeight ? "释放立即加载" : "上拉加载更多");
        }
        int headerOffset = Math.max(value, 0);
        if (headerOffset != lastHeaderOffset) {
            lastHeaderOffset = headerOffset;
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderMoving(header, state == DRAG_DOWN, headerOffset / (float) headerHeight,
                        headerOffset, headerHeight, maxDragHeight);
            }
        }
    }

    private static TextView createHint(Context context, String text) {
        TextView hint = new TextView(context);
        hint.setText(text);
        hint.setGravity(Gravity.CENTER);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hint.setTextColor(0xFF666666);
        return hint;
    }

    /** The header shown above the content: a line of text telling the pull state. */
    private static class Header extends TextView implements RefreshHeader {
        Header(Context context) {
            super(context);
            setText("下拉刷新");
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTextColor(0xFF666666);
        }
    }
}
