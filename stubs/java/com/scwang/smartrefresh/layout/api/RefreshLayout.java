/* Stand-in for SmartRefreshLayout's RefreshLayout interface (not served by any registry): what a refresh
   listener can tell the layout. Implemented by SmartRefreshLayout. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public interface RefreshLayout {
    /** Calls the listener's onRefresh/onLoadMore and its onHeaderMoving while the header moves. */
    RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener);

    /** Ends a running refresh and hides the header. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more and hides the footer. */
    RefreshLayout finishLoadMore(boolean success);

    /** Ends whatever is running and stops calling onLoadMore until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
