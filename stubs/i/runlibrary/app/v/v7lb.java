// iApp runtime replacement: RecyclerView wrapper (v7列表); v7lbspq installs the row adapter.
package i.runlibrary.app.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class v7lb {
	public RecyclerView st;

	public v7lb(View v) {
		st = (RecyclerView) v;
	}

	public v7lb$UserAdapter v7lbspq(Class<?> itemClass, int itemLayout) {
		return v7lbspq(itemClass, itemLayout, null);
	}

	public v7lb$UserAdapter v7lbspq(Class<?> itemClass, int itemLayout, v7lb$OnUserAdapterView callback) {
		v7lb$UserAdapter a = new v7lb$UserAdapter(itemClass, itemLayout, callback);
		vgj.ui(() -> {
			if (st.getLayoutManager() == null) st.setLayoutManager(new LinearLayoutManager(st.getContext()));
			st.setAdapter(a);
		});
		return a;
	}

	public int dykjxm() {
		RecyclerView.LayoutManager m = st.getLayoutManager();
		return m instanceof LinearLayoutManager ? ((LinearLayoutManager) m).findFirstVisibleItemPosition() : -1;
	}

	public int lbxmzs() {
		RecyclerView.Adapter<?> a = st.getAdapter();
		return a == null ? 0 : a.getItemCount();
	}

	public void nbj(String left, String top, String right, String bottom) {
		int l = vgj.dx(st, left), t = vgj.dx(st, top), r = vgj.dx(st, right), b = vgj.dx(st, bottom);
		vgj.ui(() -> st.setPadding(l, t, r, b));
	}

	public void kjd(Object visibility) {
		vgj.kjd(st, visibility);
	}

	public void wbjsb(int px) {
		vgj.wbj(st, px);
	}
}
