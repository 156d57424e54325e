/* Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (not served by any registry): called on a
   pull-down refresh and when the content reaches its end (load-more). */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
