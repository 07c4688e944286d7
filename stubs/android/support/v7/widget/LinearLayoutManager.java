// Stand-in for the Support Library's LinearLayoutManager: makes a RecyclerView a vertical list or a horizontal strip and reports visible positions.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
	public static final int HORIZONTAL = 0, VERTICAL = 1;
	int orientation;

	public LinearLayoutManager(Context context) {
		this(context, VERTICAL, false);
	}

	public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		this.orientation = orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
		if (view != null) view.rebuild();
	}

	public int getOrientation() {
		return orientation;
	}

	public int findFirstVisibleItemPosition() {
		return view == null ? RecyclerView.NO_POSITION : view.first();
	}

	public int findLastVisibleItemPosition() {
		return view == null ? RecyclerView.NO_POSITION : view.last();
	}
}
