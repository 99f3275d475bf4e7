// Stand-in for SmartRefreshLayout's RefreshHeader interface (not served by the registry): marks a view as the pull-down header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
