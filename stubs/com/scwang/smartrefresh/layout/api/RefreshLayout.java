// Stand-in for SmartRefreshLayout 1.x's RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
