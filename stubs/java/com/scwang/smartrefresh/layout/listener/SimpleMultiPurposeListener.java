/* Stand-in for SmartRefreshLayout's SimpleMultiPurposeListener (not served by any registry): a refresh and
   load-more listener that is also told how far the header has moved; every method does nothing by default. */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnRefreshLoadMoreListener {
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * Called as the header moves: percent is offset / headerHeight, offset the header's visible height,
     * maxDragHeight the furthest the header can be pulled.
     */
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                               int headerHeight, int maxDragHeight) {
    }
}
