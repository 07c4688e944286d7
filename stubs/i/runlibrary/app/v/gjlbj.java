// iApp runtime replacement: toolbar wrapper (工具栏布局); gjl() installs the Toolbar as the host's action bar.
package i.runlibrary.app.v;

import android.view.View;
import android.widget.Toolbar;

public class gjlbj {
	final Toolbar v;

	public gjlbj(View v) {
		this.v = (Toolbar) v;
	}

	public gjlbj$gjl gjl() {
		vgj.ui(() -> vgj.host(v).setActionBar(v));
		return new gjlbj$gjl(v);
	}

	public void bt(String title) {
		vgj.ui(() -> v.setTitle(title));
	}

	public void btys(String color) {
		Integer c = vgj.ys(color);
		if (c != null) vgj.ui(() -> v.setTitleTextColor(c));
	}
}
