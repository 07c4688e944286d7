// iApp runtime replacement: LinearLayout wrapper (线性布局); jm inflates layouts into it and binds their classes.
package i.runlibrary.app.v;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import i.runlibrary.app.gj;

public class xxbj {
	public vsj sj;
	final ViewGroup v;

	public xxbj(View v) {
		this.v = (ViewGroup) v;
		sj = new vsj(v);
	}

	public void kjd(Object visibility) {
		vgj.kjd(v, visibility);
	}

	public void jm(Class<?>[] classes, int[] layouts) {
		vgj.ui(() -> {
			for (int i = 0; i < layouts.length; i++) {
				View p = LayoutInflater.from(v.getContext()).inflate(layouts[i], v, false);
				v.addView(p);
				vgj.bind(classes[i], p);
			}
		});
	}

	public void bj(Object color) {
		vgj.bj(v, color);
	}

	public void wbjsb(int px) {
		vgj.wbj(v, px);
	}

	public void dh(gj.Animationx a) {
		vgj.ui(() -> v.startAnimation(a.dh));
	}
}
