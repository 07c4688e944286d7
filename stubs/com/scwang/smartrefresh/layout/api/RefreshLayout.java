// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout: what loaders call to end a refresh / load-more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
	RefreshLayout finishRefresh();

	RefreshLayout finishRefresh(int delayed);

	RefreshLayout finishLoadmore();

	RefreshLayout finishLoadmore(int delayed);
}
