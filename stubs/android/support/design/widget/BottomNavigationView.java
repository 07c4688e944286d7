// Stand-in for the Design Library's BottomNavigationView: a FrameLayout that draws itself (subclasses paint in onDraw).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library, holds no menu.
 */
public class BottomNavigationView extends FrameLayout {
	public BottomNavigationView(Context context) {
		this(context, null);
	}

	public BottomNavigationView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setWillNotDraw(false);
	}
}
