// Stand-in for the Support Library's NestedScrollView: a platform ScrollView that also reports scroll changes to a NestedScrollView.OnScrollChangeListener.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Extends the platform ScrollView here, whereas the Support Library class extends FrameLayout.
 */
public class NestedScrollView extends ScrollView {
	public interface OnScrollChangeListener {
		void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
	}

	OnScrollChangeListener listener;

	public NestedScrollView(Context context) {
		super(context);
	}

	public NestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollChangeListener(OnScrollChangeListener l) {
		listener = l;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		if (listener != null) listener.onScrollChange(this, x, y, oldX, oldY);
	}
}
