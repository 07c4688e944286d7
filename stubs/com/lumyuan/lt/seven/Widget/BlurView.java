// Stand-in for lt.seven BlurView: a FrameLayout tinted with its overlay colour (the blur itself is rendering, left out).
package com.lumyuan.lt.seven.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

	public BlurView(Context context) {
		super(context);
	}

	public BlurView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOverlayColor(int color) {
		setBackgroundColor(color);
	}

	public void setBlurRadius(float r) {
	}
}
