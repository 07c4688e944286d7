// Stand-in for the Design Library's AppBarLayout: a vertical LinearLayout that reports how far it has been scrolled away (0 down to -height) by the scrolling views around it.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import java.util.ArrayList;

public class AppBarLayout extends LinearLayout {
	public interface OnOffsetChangedListener {
		void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
	}

	final ArrayList<OnOffsetChangedListener> listeners = new ArrayList<>();
	final ViewTreeObserver.OnPreDrawListener onFrame = () -> {
		check();
		return true;
	};
	int offset = 1;

	public AppBarLayout(Context context) {
		this(context, null);
	}

	public AppBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void addOnOffsetChangedListener(OnOffsetChangedListener l) {
		listeners.add(l);
	}

	public void removeOnOffsetChangedListener(OnOffsetChangedListener l) {
		listeners.remove(l);
	}

	/**
	 * Returns the whole height here; the library's AppBarLayout counts only children that carry
	 * scroll flags.
	 */
	public int getTotalScrollRange() {
		return getHeight();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnPreDrawListener(onFrame);
	}

	@Override
	protected void onDetachedFromWindow() {
		getViewTreeObserver().removeOnPreDrawListener(onFrame);
		super.onDetachedFromWindow();
	}

	void check() {
		int scrolled = 0;
		for (View v = this; v.getParent() instanceof View; ) {
			v = (View) v.getParent();
			scrolled += v.getScrollY();
		}
		int o = -Math.max(0, Math.min(scrolled, getHeight()));
		if (o == offset) return;
		offset = o;
		for (OnOffsetChangedListener l : new ArrayList<>(listeners)) l.onOffsetChanged(this, o);
	}
}
