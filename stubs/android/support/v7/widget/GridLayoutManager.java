// Stand-in for the Support Library's GridLayoutManager: makes a RecyclerView a vertical grid of spanCount columns.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
	final int spanCount;

	public GridLayoutManager(Context context, int spanCount) {
		super(context);
		this.spanCount = spanCount;
	}

	public int getSpanCount() {
		return spanCount;
	}
}
