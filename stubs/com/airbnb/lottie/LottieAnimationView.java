// Stand-in for Lottie's LottieAnimationView: only a view type in the layouts (the tab icons), so a plain ImageView.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
	public LottieAnimationView(Context context) {
		super(context);
	}

	public LottieAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
