// iApp runtime replacement: action-bar handle of a toolbar (工具栏), returned by gjlbj.gjl().
package i.runlibrary.app.v;

import android.app.ActionBar;
import android.view.View;
import android.widget.Toolbar;
import java.util.function.Consumer;

public class gjlbj$gjl {
	final Toolbar v;

	public gjlbj$gjl(View v) {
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
