// Stand-in for the Support Library's StaggeredGridLayoutManager: makes a RecyclerView a vertical grid of spanCount columns (rows aligned).
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
	public static final int HORIZONTAL = 0, VERTICAL = 1;
	final int spanCount, orientation;

	public StaggeredGridLayoutManager(int spanCount, int orientation) {
		this.spanCount = spanCount;
		this.orientation = orientation;
	}

	public int getSpanCount() {
		return spanCount;
	}

	public int[] findFirstVisibleItemPositions(int[] into) {
		int[] r = into != null ? into : new int[spanCount];
		int f = view == null ? -1 : view.first(), l = f < 0 ? -1 : view.last();
		for (int s = 0; s < spanCount; s++) {
			// An item's span here is its position mod spanCount, whereas the library assigns items
			// to spans by column height, not by index.
			int p = f + ((s - f % spanCount) % spanCount + spanCount) % spanCount;
			r[s] = f < 0 || p > l ? RecyclerView.NO_POSITION : p;
		}
		return r;
	}

	public int[] findLastVisibleItemPositions(int[] into) {
		int[] r = into != null ? into : new int[spanCount];
		int f = view == null ? -1 : view.first(), l = f < 0 ? -1 : view.last();
		for (int s = 0; s < spanCount; s++) {
			int p = l - ((l % spanCount - s) % spanCount + spanCount) % spanCount;
			r[s] = f < 0 || p < f ? RecyclerView.NO_POSITION : p;
		}
		return r;
	}
}
