// iApp runtime replacement: ListView / GridView wrapper (列表 / 网格视图); lbspq installs the row adapter.
package i.runlibrary.app.v;

import android.view.View;
import android.widget.AbsListView;

public class lbs {
	final AbsListView v;

	public lbs(View v) {
		this.v = (AbsListView) v;
	}

	public lbs$UserAdapter lbspq(Class<?> itemClass, int itemLayout) {
		lbs$UserAdapter a = new lbs$UserAdapter(itemClass, itemLayout);
		vgj.ui(() -> v.setAdapter(a));
		return a;
	}
}
