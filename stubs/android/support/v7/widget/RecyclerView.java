// Stand-in for the Support Library's RecyclerView: hosts a platform ListView, GridView or horizontal strip (chosen by its LayoutManager) fed from a RecyclerView.Adapter; rows keep the layout params they were inflated with.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import java.util.ArrayList;

public class RecyclerView extends FrameLayout {
	public static final int NO_POSITION = -1, SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;
	static final int HOLDER = 0x7e5a0102;

	public static abstract class ViewHolder {
		public final View itemView;
		int position = NO_POSITION, type, bound = -1;

		public ViewHolder(View itemView) {
			if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
			this.itemView = itemView;
		}

		/**
		 * Both position getters return the position the holder was last bound to. The Support
		 * Library's getAdapterPosition can differ from getLayoutPosition and can give NO_POSITION
		 * while an update is pending; neither happens here.
		 */
		public final int getAdapterPosition() {
			return position;
		}

		public final int getLayoutPosition() {
			return position;
		}

		public final int getItemViewType() {
			return type;
		}
	}

	public static abstract class Adapter<VH extends ViewHolder> {
		final ArrayList<RecyclerView> views = new ArrayList<>();

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public int getItemViewType(int position) {
			return 0;
		}

		public long getItemId(int position) {
			return NO_POSITION;
		}

		public final void notifyDataSetChanged() {
			for (RecyclerView r : views) r.dataChanged();
		}

		/**
		 * Each targeted notify call here rebinds every row, as notifyDataSetChanged does, with no
		 * item animations. The Support Library updates only the named items.
		 */
		public final void notifyItemChanged(int position) {
			notifyDataSetChanged();
		}

		public final void notifyItemInserted(int position) {
			notifyDataSetChanged();
		}

		public final void notifyItemRemoved(int position) {
			notifyDataSetChanged();
		}

		public final void notifyItemRangeInserted(int start, int count) {
			notifyDataSetChanged();
		}
	}

	public static abstract class LayoutManager {
		RecyclerView view;

		public int getChildCount() {
			int f = view == null ? NO_POSITION : view.first();
			return f < 0 ? 0 : view.last() - f + 1;
		}

		public int getItemCount() {
			return view == null ? 0 : view.count();
		}
	}

	public static abstract class OnScrollListener {
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		}

		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		}
	}

	final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
	final BaseAdapter bridge = new BaseAdapter() {
		public int getCount() {
			return count();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			FrameLayout cell = convertView != null ? (FrameLayout) convertView : new FrameLayout(getContext());
			View old = cell.getChildCount() == 0 ? null : cell.getChildAt(0), v = bind(position, old).itemView;
			if (v != old) {
				cell.removeAllViews();
				cell.addView(v);
			}
			return cell;
		}
	};
	Adapter adapter;
	LayoutManager layout;
	View host;
	LinearLayout strip;
	int state, lastOffset, generation;

	public RecyclerView(Context context) {
		super(context);
	}

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLayoutManager(LayoutManager lm) {
		if (layout != null) layout.view = null;
		layout = lm;
		if (lm != null) lm.view = this;
		rebuild();
	}

	public LayoutManager getLayoutManager() {
		return layout;
	}

	public void setAdapter(Adapter a) {
		if (adapter != null) adapter.views.remove(this);
		adapter = a;
		if (a != null) a.views.add(this);
		rebuild();
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public void addOnScrollListener(OnScrollListener l) {
		scrollListeners.add(l);
	}

	public void removeOnScrollListener(OnScrollListener l) {
		scrollListeners.remove(l);
	}

	public int getScrollState() {
		return state;
	}

	public void scrollToPosition(int position) {
		if (host instanceof AbsListView) ((AbsListView) host).setSelection(position);
		else if (strip != null && position >= 0 && position < strip.getChildCount()) host.scrollTo(strip.getChildAt(position).getLeft(), 0);
	}

	public void smoothScrollToPosition(int position) {
		int p = Math.max(0, Math.min(position, count() - 1));
		if (host instanceof AbsListView) ((AbsListView) host).smoothScrollToPosition(p);
		else if (strip != null && p < strip.getChildCount()) ((HorizontalScrollView) host).smoothScrollTo(strip.getChildAt(p).getLeft(), 0);
	}

	@Override
	public boolean canScrollVertically(int direction) {
		return host != null && host.canScrollVertically(direction);
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		return host != null && host.canScrollHorizontally(direction);
	}

	@Override
	public int computeHorizontalScrollOffset() {
		return host == null ? 0 : host.getScrollX();
	}

	@Override
	public int computeHorizontalScrollRange() {
		return strip != null ? strip.getWidth() : getWidth();
	}

	@Override
	public int computeHorizontalScrollExtent() {
		return getWidth();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED)
			heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthSpec, heightSpec);
	}

	int count() {
		return adapter == null ? 0 : adapter.getItemCount();
	}

	ViewHolder bind(int position, View convertView) {
		int type = adapter.getItemViewType(position);
		ViewHolder h = convertView == null ? null : (ViewHolder) convertView.getTag(HOLDER);
		if (h == null || h.type != type) {
			h = adapter.onCreateViewHolder(this, type);
			h.type = type;
			h.itemView.setTag(HOLDER, h);
		}
		if (h.position == position && h.bound == generation) return h; // as RecyclerView: a row laid out again (the list resized or re-attached) keeps what the app set on its views until the data changes
		h.position = position;
		h.bound = generation;
		adapter.onBindViewHolder(h, position);
		return h;
	}

	void rebuild() {
		if (host != null) removeView(host);
		Context c = getContext();
		// The orientation of a StaggeredGridLayoutManager is never read, so that grid is always
		// vertical, unlike the Support Library, which can also lay it out horizontally.
		int span = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount
				: layout instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) layout).spanCount : 0;
		strip = null;
		if (span == 0 && layout instanceof LinearLayoutManager && ((LinearLayoutManager) layout).orientation == LinearLayoutManager.HORIZONTAL) {
			HorizontalScrollView h = new HorizontalScrollView(c);
			strip = new LinearLayout(c);
			h.addView(strip);
			h.setHorizontalScrollBarEnabled(false);
			h.setOnScrollChangeListener((v, x, y, ox, oy) -> scrolled());
			h.setOnTouchListener((v, e) -> {
				int a = e.getActionMasked();
				// The horizontal strip only reports dragging and idle, so a fling that continues
				// after ACTION_UP is reported as idle while it still moves. The Support Library
				// reports SCROLL_STATE_SETTLING for that phase.
				setState(a == MotionEvent.ACTION_MOVE ? SCROLL_STATE_DRAGGING : a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL ? SCROLL_STATE_IDLE : state);
				return false;
			});
			host = h;
		} else {
			AbsListView l;
			if (span > 0) {
				GridView g = new GridView(c);
				g.setNumColumns(span);
				l = g;
			} else {
				ListView v = new ListView(c);
				v.setDivider(null);
				l = v;
			}
			host = l;
			l.setSelector(new ColorDrawable(0));
			l.setOnScrollListener(new AbsListView.OnScrollListener() {
				public void onScrollStateChanged(AbsListView v, int s) {
					setState(s);
				}

				public void onScroll(AbsListView v, int first, int visible, int total) {
					scrolled();
				}
			});
			l.setAdapter(bridge);
		}
		lastOffset = 0;
		addView(host, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dataChanged();
	}

	void dataChanged() {
		generation++;
		if (strip == null) {
			bridge.notifyDataSetChanged();
			return;
		}
		int n = count();
		for (int i = 0; i < n; i++) {
			View old = i < strip.getChildCount() ? strip.getChildAt(i) : null, v = bind(i, old).itemView;
			if (v != old) {
				if (old != null) strip.removeViewAt(i);
				strip.addView(v, i);
			}
		}
		if (strip.getChildCount() > n) strip.removeViews(n, strip.getChildCount() - n);
	}

	int first() {
		if (host instanceof AbsListView) {
			AbsListView l = (AbsListView) host;
			return l.getChildCount() == 0 ? NO_POSITION : l.getFirstVisiblePosition();
		}
		if (strip != null) for (int i = 0; i < strip.getChildCount(); i++) if (strip.getChildAt(i).getRight() > host.getScrollX()) return i;
		return NO_POSITION;
	}

	int last() {
		if (host instanceof AbsListView) {
			AbsListView l = (AbsListView) host;
			return l.getChildCount() == 0 ? NO_POSITION : l.getLastVisiblePosition();
		}
		if (strip != null) for (int i = strip.getChildCount() - 1; i >= 0; i--) if (strip.getChildAt(i).getLeft() < host.getScrollX() + host.getWidth()) return i;
		return NO_POSITION;
	}

	void setState(int s) {
		if (s == state) return;
		state = s;
		for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrollStateChanged(this, s);
	}

	private long lastRange = -1;

	void scrolled() {
		if (!isAttachedToWindow()) return;
		int offset;
		if (strip != null) offset = host.getScrollX();
		else {
			AbsListView l = (AbsListView) host;
			View c = l.getChildAt(0);
			int span = l instanceof GridView ? Math.max(1, ((GridView) l).getNumColumns()) : 1;
			// A list's offset is estimated as the rows above times the first visible row's height.
			// With rows of differing heights, the dy passed to onScrolled is not the exact pixel
			// distance the Support Library reports.
			offset = c == null ? 0 : l.getFirstVisiblePosition() / span * c.getHeight() - c.getTop();
		}
		int d = offset - lastOffset;
		long range = strip != null ? 0 : (long) ((AbsListView) host).getFirstVisiblePosition() << 32 | ((AbsListView) host).getChildCount();
		if (d == 0 && range == lastRange) return; // as RecyclerView: a layout that moves nothing and shows the same rows is no scroll
		lastOffset = offset;
		lastRange = range;
		for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
			if (strip != null) l.onScrolled(this, d, 0);
			else l.onScrolled(this, 0, d);
		}
	}
}
