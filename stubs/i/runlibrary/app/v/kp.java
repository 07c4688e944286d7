// iApp runtime replacement: CardView wrapper (卡片).
package i.runlibrary.app.v;

import android.support.v7.widget.CardView;
import android.view.View;
import i.runlibrary.app.gj;

public class kp {
	public vsj sj;
	final View v;

	public kp(View v) {
		this.v = v;
		sj = new vsj(v);
	}

	public void kjd(Object visibility) {
		vgj.kjd(v, visibility);
	}

	public void yyzdgd(String size) {
		int p = vgj.dx(v, size);
		vgj.ui(() -> ((CardView) v).setMaxCardElevation(p));
	}

	public void kpyydx(String size) {
		int p = vgj.dx(v, size);
		vgj.ui(() -> ((CardView) v).setCardElevation(p));
	}

	public void kpbjys(Object color) {
		Integer c = vgj.ys(color);
		if (c != null) vgj.ui(() -> ((CardView) v).setCardBackgroundColor(c));
	}

	public void dh(gj.Animationx a) {
		vgj.ui(() -> v.startAnimation(a.dh));
	}
}
