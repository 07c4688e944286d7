// Stand-in for the Support Library's SwipeRefreshLayout: pulling the content down from its top starts a refresh, shown by a platform ProgressBar.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
	public interface OnRefreshListener {
		void onRefresh();
	}

	final int slop, trigger;
	OnRefreshListener listener;
	ProgressBar bar;
	boolean refreshing, dragging;
	float downY;

	public SwipeRefreshLayout(Context context) {
		this(context, null);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
		trigger = (int) (64 * getResources().getDisplayMetrics().density);
	}

	public void setOnRefreshListener(OnRefreshListener l) {
		listener = l;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Shows or hides the bar at once, while the Support Library animates its spinner in and out;
	 * neither calls onRefresh from here.
	 */
	public void setRefreshing(boolean r) {
		refreshing = r;
		bar().setTranslationY(r ? trigger / 2f : 0);
		bar.setVisibility(r ? VISIBLE : GONE);
	}

	ProgressBar bar() {
		if (bar == null) {
			// A plain indeterminate ProgressBar stands in for the Support Library's circular
			// spinner drawable.
			bar = new ProgressBar(getContext());
			bar.setIndeterminate(true);
			addView(bar, new LayoutParams(trigger * 5 / 8, trigger * 5 / 8, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		}
		return bar;
	}

	boolean canChildScrollUp() {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c != bar) return c.canScrollVertically(-1);
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (!isEnabled() || refreshing || canChildScrollUp()) return false;
		int a = e.getActionMasked();
		if (a == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
			dragging = false;
		} else if (a == MotionEvent.ACTION_MOVE && e.getY() - downY > slop) dragging = true;
		else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) dragging = false;
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (!isEnabled() || refreshing) return false;
		int a = e.getActionMasked();
		float pull = (e.getY() - downY) / 2;
		if (a == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
			return !canChildScrollUp();
		} else if (a == MotionEvent.ACTION_MOVE) {
			if (e.getY() - downY > slop) dragging = true;
			if (dragging) {
				bar().setVisibility(VISIBLE);
				bar.setTranslationY(Math.max(0, Math.min(pull, trigger * 1.5f)));
			}
		} else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
			boolean go = dragging && a == MotionEvent.ACTION_UP && pull >= trigger;
			dragging = false;
			setRefreshing(go);
			if (go && listener != null) listener.onRefresh();
		}
		return true;
	}
}
