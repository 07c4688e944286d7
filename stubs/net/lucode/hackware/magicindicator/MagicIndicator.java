// Stand-in for MagicIndicator: a horizontal LinearLayout that holds the tab views; onPageSelected marks the tab at that position selected.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MagicIndicator extends LinearLayout {
	public MagicIndicator(Context context) {
		this(context, null);
	}

	public MagicIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void onPageSelected(int position) {
		for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
	}
}
