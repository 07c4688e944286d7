// Stand-in for the Design Library's FloatingActionButton: an ImageButton on an elevated round background in the theme's accent colour.
package android.support.design.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
	public FloatingActionButton(Context context) {
		this(context, null);
	}

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedValue accent = new TypedValue();
		GradientDrawable round = new GradientDrawable();
		round.setShape(GradientDrawable.OVAL);
		round.setColor(context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) ? accent.data : 0xFFFF4081);
		setBackground(round);
		setScaleType(ScaleType.CENTER);
		setElevation(6 * getResources().getDisplayMetrics().density);
	}

	/**
	 * Shows and hides at once here, without the scale animation the library's button plays.
	 */
	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
