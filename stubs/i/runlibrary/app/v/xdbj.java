// iApp runtime replacement: RelativeLayout wrapper (相对布局).
package i.runlibrary.app.v;

import android.view.View;
import android.view.ViewGroup;

public class xdbj {
	public vsj sj;
	final View v;

	public xdbj(View v) {
		this.v = v;
		sj = new vsj(v);
	}

	public void kjd(Object visibility) {
		vgj.kjd(v, visibility);
	}

	public void wbjsb(int px) {
		vgj.wbj(v, px);
	}

	public void g(int px) {
		vgj.ui(() -> {
			ViewGroup.LayoutParams p = v.getLayoutParams();
			if (p == null) p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px);
			p.height = px;
			v.setLayoutParams(p);
		});
	}
}
