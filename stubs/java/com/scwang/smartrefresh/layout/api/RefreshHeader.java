/* Stand-in for SmartRefreshLayout's RefreshHeader (not served by any registry): the header view that
   SmartRefreshLayout shows above its content while it is pulled down or refreshing. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
