// Stand-in for the Support Library's ViewPager: pages of a PagerAdapter side by side, one shown at a time, changed by swiping or setCurrentItem.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ViewPager extends ViewGroup {
	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}

	public static class SimpleOnPageChangeListener implements OnPageChangeListener {
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageSelected(int position) {
		}

		public void onPageScrollStateChanged(int state) {
		}
	}

	public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;
	final TreeMap<Integer, Object> items = new TreeMap<>();
	final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
	final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged();
		}
	};
	final int slop;
	PagerAdapter adapter;
	OnPageChangeListener listener;
	int current, limit = 1, state;
	float downX, downY, lastX;
	boolean dragging;

	public ViewPager(Context context) {
		this(context, null);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(PagerAdapter a) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
			for (Map.Entry<Integer, Object> e : items.entrySet()) adapter.destroyItem(this, e.getKey(), e.getValue());
		}
		items.clear();
		current = 0;
		adapter = a;
		if (a != null) a.registerDataSetObserver(observer);
		populate();
	}

	public PagerAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return current;
	}

	public void setCurrentItem(int item) {
		setCurrentItem(item, true);
	}

	/**
	 * smoothScroll is ignored here and the page jumps at once, whereas the library's ViewPager
	 * animates to the page when the flag is true.
	 */
	public void setCurrentItem(int item, boolean smoothScroll) {
		if (adapter == null || adapter.getCount() == 0) return;
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		boolean changed = item != current;
		current = item;
		populate();
		scrollTo(current * getWidth(), 0);
		if (changed) for (OnPageChangeListener l : all()) l.onPageSelected(item);
		for (OnPageChangeListener l : all()) l.onPageScrolled(item, 0, 0);
	}

	public int getOffscreenPageLimit() {
		return limit;
	}

	public void setOffscreenPageLimit(int pages) {
		limit = Math.max(1, pages);
		populate();
	}

	public void setOnPageChangeListener(OnPageChangeListener l) {
		listener = l;
	}

	public void addOnPageChangeListener(OnPageChangeListener l) {
		listeners.add(l);
	}

	public void removeOnPageChangeListener(OnPageChangeListener l) {
		listeners.remove(l);
	}

	public void clearOnPageChangeListeners() {
		listeners.clear();
	}

	ArrayList<OnPageChangeListener> all() {
		ArrayList<OnPageChangeListener> a = new ArrayList<>(listeners);
		if (listener != null) a.add(0, listener);
		return a;
	}

	/**
	 * Unlike the library's ViewPager, this never calls the adapter's startUpdate, setPrimaryItem
	 * or finishUpdate. Adapters that depend on those callbacks, such as the fragment pager
	 * adapters, never receive them.
	 */
	void populate() {
		if (adapter == null) return;
		int n = adapter.getCount();
		for (Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<Integer, Object> e = it.next();
			if (e.getKey() >= n || Math.abs(e.getKey() - current) > limit) {
				adapter.destroyItem(this, e.getKey(), e.getValue());
				it.remove();
			}
		}
		for (int p = Math.max(0, current - limit); p <= Math.min(n - 1, current + limit); p++)
			if (!items.containsKey(p)) items.put(p, adapter.instantiateItem(this, p));
		requestLayout();
	}

	void dataChanged() {
		int n = adapter.getCount();
		for (Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<Integer, Object> e = it.next();
			// Only POSITION_NONE is acted on. Pages whose reported position has moved stay under
			// their old index, whereas the library's ViewPager moves them to the new one.
			if (e.getKey() >= n || adapter.getItemPosition(e.getValue()) == PagerAdapter.POSITION_NONE) {
				adapter.destroyItem(this, e.getKey(), e.getValue());
				it.remove();
			}
		}
		current = Math.max(0, Math.min(current, n - 1));
		populate();
	}

	int position(View child) {
		for (Map.Entry<Integer, Object> e : items.entrySet()) if (adapter.isViewFromObject(child, e.getValue())) return e.getKey();
		return current;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec), hMode = MeasureSpec.getMode(heightSpec);
		int padH = getPaddingTop() + getPaddingBottom();
		int cw = MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
		int ch = hMode == MeasureSpec.UNSPECIFIED ? heightSpec : MeasureSpec.makeMeasureSpec(Math.max(0, h - padH), hMode);
		int max = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE) continue;
			c.measure(cw, ch);
			max = Math.max(max, c.getMeasuredHeight());
		}
		setMeasuredDimension(w, hMode == MeasureSpec.EXACTLY ? h : hMode == MeasureSpec.AT_MOST ? Math.min(h, max + padH) : max + padH);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			int x = position(c) * w + getPaddingLeft();
			c.layout(x, getPaddingTop(), x + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
		}
		if (!dragging) scrollTo(current * w, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int a = e.getActionMasked();
		if (a == MotionEvent.ACTION_DOWN) {
			downX = lastX = e.getX();
			downY = e.getY();
			dragging = false;
		} else if (a == MotionEvent.ACTION_MOVE && !dragging) {
			float dx = Math.abs(e.getX() - downX);
			if (dx > slop && dx > Math.abs(e.getY() - downY)) startDrag(e.getX());
		} else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) dragging = false;
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (adapter == null || adapter.getCount() == 0) return false;
		int a = e.getActionMasked(), w = getWidth();
		float x = e.getX();
		if (a == MotionEvent.ACTION_DOWN) {
			downX = lastX = x;
			downY = e.getY();
		} else if (a == MotionEvent.ACTION_MOVE) {
			if (!dragging && Math.abs(x - downX) > slop) startDrag(x);
			if (dragging && w > 0) {
				int sx = Math.max(0, Math.min(getScrollX() + (int) (lastX - x), (adapter.getCount() - 1) * w));
				lastX = x;
				scrollTo(sx, 0);
				int p = sx / w;
				for (OnPageChangeListener l : all()) l.onPageScrolled(p, (sx - p * w) / (float) w, sx - p * w);
			}
		} else if ((a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) && dragging) {
			dragging = false;
			int target = w == 0 ? current : Math.round(getScrollX() / (float) w);
			// The release is judged by distance only, where more than a quarter of the width turns
			// the page. The library's ViewPager also weighs fling velocity, and it animates
			// through SETTLING instead of passing straight to IDLE.
			if (target == current && a == MotionEvent.ACTION_UP && Math.abs(x - downX) > w / 4f) target += x < downX ? 1 : -1;
			setState(SCROLL_STATE_SETTLING);
			setCurrentItem(target, true);
			setState(SCROLL_STATE_IDLE);
		}
		return true;
	}

	void startDrag(float x) {
		dragging = true;
		lastX = x;
		if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
		setState(SCROLL_STATE_DRAGGING);
	}

	void setState(int s) {
		if (s == state) return;
		state = s;
		for (OnPageChangeListener l : all()) l.onPageScrollStateChanged(s);
	}
}
