// Stand-in for SmartRefreshLayout's RefreshLayout interface (not served by the registry): the layout that a refresh or load-more listener is told of.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
