// Stand-in for SmartRefreshLayout 1.0.x: pull down on the content to refresh, pull up at its end to load more; callbacks on the main thread.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final int size, slop;
	private View header, footer;
	private OnRefreshListener refreshListener;
	private OnLoadmoreListener loadmoreListener;
	private int state, drag;
	private float downY, offset;
	private ValueAnimator anim;

	public SmartRefreshLayout(Context context) {
		this(context, null);
	}

	public SmartRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		size = (int) (60 * getResources().getDisplayMetrics().density);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
		footer = new Tip(context, "上拉加载更多", "释放立即加载", "正在加载…");
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.BOTTOM));
		setRefreshHeader(new Tip(context, "下拉刷新", "释放立即刷新", "正在刷新…"));
	}

	public void setRefreshHeader(RefreshHeader h) {
		if (header != null) removeView(header);
		header = (View) h;
		addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP));
		move(offset);
	}

	public void setOnRefreshListener(OnRefreshListener l) {
		refreshListener = l;
	}

	public void setOnLoadmoreListener(OnLoadmoreListener l) {
		loadmoreListener = l;
	}

	public boolean autoRefresh() {
		if (state != 0) return false;
		ui(() -> start(1));
		return true;
	}

	public RefreshLayout finishRefresh() {
		return finishRefresh(0);
	}

	public RefreshLayout finishRefresh(int delayed) {
		MAIN.postDelayed(() -> finish(1), delayed);
		return this;
	}

	public RefreshLayout finishLoadmore() {
		return finishLoadmore(0);
	}

	public RefreshLayout finishLoadmore(int delayed) {
		MAIN.postDelayed(() -> finish(2), delayed);
		return this;
	}

	private static void ui(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) r.run();
		else MAIN.post(r);
	}

	private void start(int s) {
		state = s;
		animateTo(s == 1 ? size : -size);
		MAIN.post(() -> {
			if (s == 1 && refreshListener != null) refreshListener.onRefresh(this);
			if (s == 2 && loadmoreListener != null) loadmoreListener.onLoadmore(this);
		});
	}

	private void finish(int s) {
		if (state != s) return;
		state = 0;
		animateTo(0);
	}

	private View content() {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v != header && v != footer) return v;
		}
		return null;
	}

	private void move(float o) {
		offset = o;
		View c = content();
		if (c != null) c.setTranslationY(o);
		header.setTranslationY(o - size);
		footer.setTranslationY(o + size);
		((RefreshHeader) header).onMove(o / size, state == 1);
		((RefreshHeader) footer).onMove(-o / size, state == 2);
	}

	private void animateTo(float target) {
		if (anim != null) anim.cancel();
		anim = ValueAnimator.ofFloat(offset, target).setDuration(250);
		anim.addUpdateListener(a -> move((Float) a.getAnimatedValue()));
		anim.start();
	}

	private boolean track(MotionEvent e) {
		View c = content();
		if (state != 0 || c == null) {
			drag = 0;
			return false;
		}
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
			drag = 0;
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0) {
			float dy = e.getY() - downY;
			// A pull only starts when the matching listener is set. In this stub, a layout with no
			// refresh listener never refreshes. The library's layout lets pull-down refresh start
			// without a listener and then ends that refresh by itself after a delay.
			if (dy > slop && refreshListener != null && !c.canScrollVertically(-1)) drag = 1;
			else if (dy < -slop && loadmoreListener != null && !c.canScrollVertically(1)) drag = -1;
			if (drag != 0) downY = e.getY();
		}
		return drag != 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return track(e);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int a = e.getActionMasked();
		if (track(e) && a == MotionEvent.ACTION_MOVE) {
			float d = (e.getY() - downY) / 2;
			move(drag > 0 ? Math.max(0, d) : Math.min(0, d));
		} else if ((a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) && drag != 0) {
			if (Math.abs(offset) >= size) start(drag > 0 ? 1 : 2);
			else animateTo(0);
			drag = 0;
		}
		return true;
	}

	private static class Tip extends TextView implements RefreshHeader {
		private final String[] texts;

		Tip(Context c, String... texts) {
			super(c);
			this.texts = texts;
			setGravity(Gravity.CENTER);
			setTextColor(0xff888888);
		}

		public void onMove(float p, boolean busy) {
			setText(texts[busy ? 2 : p >= 1 ? 1 : 0]);
		}
	}
}
