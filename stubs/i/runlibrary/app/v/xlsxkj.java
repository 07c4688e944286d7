// iApp runtime replacement: SwipeRefreshLayout wrapper (下拉刷新控件).
package i.runlibrary.app.v;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

public class xlsxkj {
	final SwipeRefreshLayout v;

	public xlsxkj(View v) {
		this.v = (SwipeRefreshLayout) v;
	}

	public void kg(boolean refreshing) {
		vgj.ui(() -> v.setRefreshing(refreshing));
	}

	public void kg(String refreshing) {
		kg(Boolean.parseBoolean(String.valueOf(refreshing).trim()));
	}

	public boolean kg() {
		return v.isRefreshing();
	}
}
