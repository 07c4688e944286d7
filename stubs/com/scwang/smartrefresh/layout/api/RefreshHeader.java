// Stand-in for SmartRefreshLayout's RefreshHeader: a header view told how far it is pulled (1 = trigger distance).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
	void onMove(float percent, boolean refreshing);
}
