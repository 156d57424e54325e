/*
 * A footer for SwipeMenuRecyclerView. Each of its four library callbacks resets the spinner, the
 * message and the click handler, so the footer shows only the latest state. It starts hidden and
 * becomes visible once a state is reported. Only in the waiting state does a tap ask the library's
 * listener to load more.
 */
package com.obnotor.masterblack.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * The load-more footer of a SwipeMenuRecyclerView: a spinner while loading, otherwise a line
 * saying whether more can be loaded.
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView {

    private final ProgressBar progressBar;
    private final TextView message;

    public DefineLoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 12dp of padding at top and bottom; the spinner is twice that, 24dp square.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new LayoutParams(padding * 2, padding * 2));
        message = new TextView(context);
        addView(progressBar);
        addView(message);
        // Stays hidden until the list first reports a state.
        setVisibility(GONE);
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        message.setText("正在加载...");
        // Every state other than waiting clears the tap handler, so a tap while loading, at the
        // end or after an error cannot start another load.
        setOnClickListener(null);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        if (hasMore) {
            // INVISIBLE rather than GONE keeps the footer's space while more pages remain.
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            message.setText(dataEmpty ? "暂时没有数据" : "没有更多数据啦");
        }
        setOnClickListener(null);
    }

    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        message.setText("点击加载更多");
        // The tap calls the listener handed in with this state.
        setOnClickListener(v -> loadMoreListener.onLoadMore());
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        message.setText(errorMessage);
        setOnClickListener(null);
    }
}
