// iApp runtime replacement: toolbar wrapper (工具栏布局); gjl() installs the Toolbar as the host's action bar.
package i.runlibrary.app.v;

import android.view.View;
import android.widget.Toolbar;
import android.app.ActionBar;
import java.util.function.Consumer;

public class gjlbj {
	final Toolbar v;

	public gjlbj(View v) {
		this.v = (Toolbar) v;
	}

	public gjlbj.gjl gjl() {
		vgj.ui(() -> vgj.host(v).setActionBar(v));
		return new gjlbj.gjl(v);
	}

	public void bt(String title) {
		vgj.ui(() -> v.setTitle(title));
	}

	public void btys(String color) {
		Integer c = vgj.ys(color);
		if (c != null) vgj.ui(() -> v.setTitleTextColor(c));
	}

	// iApp runtime replacement: action-bar handle of a toolbar (工具栏), returned by gjlbj.gjl().
	public static class gjl {
		final Toolbar v;

		public gjl(View v) {
			this.v = (Toolbar) v;
		}

		void ab(Consumer<ActionBar> f) {
			vgj.ui(() -> {
				ActionBar a = vgj.host(v).getActionBar();
				if (a != null) f.accept(a);
			});
		}

		public void bt(String title) {
			ab(a -> a.setTitle(title));
		}

		public void zanxs(boolean b) {
			ab(a -> a.setDisplayShowHomeEnabled(b));
		}

		public void zanky(boolean b) {
			ab(a -> a.setHomeButtonEnabled(b));
		}

		public void zanxjt(boolean b) {
			ab(a -> a.setDisplayHomeAsUpEnabled(b));
		}

		public void zanjtsj(View.OnClickListener l) {
			vgj.ui(() -> v.setNavigationOnClickListener(l));
		}
	}
}
