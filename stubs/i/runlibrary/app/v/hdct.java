// iApp runtime replacement: ViewPager wrapper (滑动窗体); jm builds one bound page per class.
package i.runlibrary.app.v;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class hdct {
	public ViewPager st;

	public hdct(View v) {
		st = (ViewPager) v;
	}

	public View[] jm(Class<?>[] classes, int[] layouts) {
		View[] p = new View[layouts.length];
		for (int i = 0; i < p.length; i++) p[i] = LayoutInflater.from(st.getContext()).inflate(layouts[i], st, false);
		vgj.ui(() -> {
			st.setAdapter(new PagerAdapter() {
				public int getCount() {
					return p.length;
				}

				public boolean isViewFromObject(View v, Object o) {
					return v == o;
				}

				public Object instantiateItem(ViewGroup c, int i) {
					if (p[i].getParent() == null) c.addView(p[i]);
					return p[i];
				}

				public void destroyItem(ViewGroup c, int i, Object o) {
					c.removeView((View) o);
				}
			});
			for (int i = 0; i < p.length; i++) vgj.bind(classes[i], p[i]);
		});
		return p;
	}

	public void zsjm(int page) {
		vgj.ui(() -> st.setCurrentItem(page));
	}
}
