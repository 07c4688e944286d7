// iApp runtime replacement: ListView / GridView wrapper (列表 / 网格视图); lbspq installs the row adapter.
package i.runlibrary.app.v;

import android.view.View;
import android.widget.AbsListView;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class lbs {
	final AbsListView v;

	public lbs(View v) {
		this.v = (AbsListView) v;
	}

	public lbs.UserAdapter lbspq(Class<?> itemClass, int itemLayout) {
		lbs.UserAdapter a = new lbs.UserAdapter(itemClass, itemLayout);
		vgj.ui(() -> v.setAdapter(a));
		return a;
	}

	// iApp runtime replacement: ListView/GridView adapter of lbs.lbspq: j adds rows (any thread), sx publishes them.
	public static class UserAdapter extends BaseAdapter {
		final lbsj d;

		UserAdapter(Class<?> c, int layout) {
			d = new lbsj(c, layout, this::notifyDataSetChanged);
		}

		public void j(int[] ids, Object[] values) {
			d.j(ids, values);
		}

		public void sx() {
			d.sx();
		}

		@Override
		public int getCount() {
			return d.rows.size();
		}

		@Override
		public Object getItem(int i) {
			return d.rows.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View v, ViewGroup p) {
			View r = v != null ? v : d.make(p);
			d.bind(r, i);
			return r;
		}
	}
}
