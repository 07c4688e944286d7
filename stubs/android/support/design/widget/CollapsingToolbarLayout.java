// Stand-in for the Design Library's CollapsingToolbarLayout: a plain FrameLayout.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
	public CollapsingToolbarLayout(Context context) {
		super(context);
	}

	public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
