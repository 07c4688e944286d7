/*
 * Builds a row of text tabs inside a MagicIndicator that is tied to a ViewPager. xg6, xg7 and xg8
 * only choose the arguments for bd: the selected color, the normal color, the selected size, the
 * normal size, and whether the tabs share the width. bd adds one TextView per title, and tapping a
 * tab moves the pager to that page. It then registers a page listener that forwards each selection
 * to the indicator and restyles every tab.
 */
package xg;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class db {

	public static void xg6(MagicIndicator m, ViewPager v, String[] t, Activity a) {
		bd(m, v, t, a, 0xff03a9f4, 0xff666666, 16, 16, true);
	}

	public static void xg7(MagicIndicator m, ViewPager v, String[] t, Activity a) {
		bd(m, v, t, a, 0xffff698e, 0xff888888, 16, 15, true);
	}

	public static void xg8(MagicIndicator m, ViewPager v, String[] t, Activity a) {
		bd(m, v, t, a, 0xff222222, 0xff888888, 20, 16, false);
	}

	static void bd(final MagicIndicator m, final ViewPager v, String[] t, Activity a, final int xz, final int pt, final int xzdx, final int ptdx, boolean jf) {
		// This is 12 dp in pixels, used for the left and right padding. At density 3.0 it is 36
		// px.
		int p = (int) (12 * a.getResources().getDisplayMetrics().density);
		// Old tabs are removed, so calling bd again rebuilds the row instead of adding to it.
		m.removeAllViews();
		m.setGravity(Gravity.CENTER_VERTICAL);
		for (int i = 0; i < t.length; i++) {
			// n copies i so that each click listener keeps its own page index.
			final int n = i;
			TextView w = new TextView(a);
			w.setText(t[i]);
			w.setGravity(Gravity.CENTER);
			w.setPadding(p, 0, p, 0);
			w.setOnClickListener(new View.OnClickListener() {
				public void onClick(View x) {
					v.setCurrentItem(n);
				}
			});
			// When jf is true, each tab has width 0 and weight 1, so the tabs share the row
			// equally. Otherwise each tab wraps its text with weight 0.
			m.addView(w, new LinearLayout.LayoutParams(jf ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, jf ? 1 : 0));
		}
		ViewPager.OnPageChangeListener g = new ViewPager.SimpleOnPageChangeListener() {
			public void onPageSelected(int s) {
				m.onPageSelected(s);
				for (int i = 0; i < m.getChildCount(); i++) {
					TextView w = (TextView) m.getChildAt(i);
					w.setTextColor(i == s ? xz : pt);
					// setTextSize(float) uses sp, so 16 means 16sp.
					w.setTextSize(i == s ? xzdx : ptdx);
					w.setTypeface(null, i == s ? Typeface.BOLD : Typeface.NORMAL);
				}
			}
		};
		v.addOnPageChangeListener(g);
		// Styles the tabs for the page already showing, because adding a listener does not fire
		// onPageSelected for it.
		g.onPageSelected(v.getCurrentItem());
	}
}
