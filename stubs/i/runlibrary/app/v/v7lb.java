// iApp runtime replacement: RecyclerView wrapper (v7列表); v7lbspq installs the row adapter.
package i.runlibrary.app.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class v7lb {
	public RecyclerView st;

	public v7lb(View v) {
		st = (RecyclerView) v;
	}

	public v7lb.UserAdapter v7lbspq(Class<?> itemClass, int itemLayout) {
		return v7lbspq(itemClass, itemLayout, null);
	}

	public v7lb.UserAdapter v7lbspq(Class<?> itemClass, int itemLayout, v7lb.OnUserAdapterView callback) {
		v7lb.UserAdapter a = new v7lb.UserAdapter(itemClass, itemLayout, callback);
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

	// iApp runtime replacement: per-row callback of v7lb.v7lbspq, called after each row is bound.
	public interface OnUserAdapterView {
		void getView(v7lb.UserAdapter adapter, int position, View item);
	}

	// iApp runtime replacement: RecyclerView adapter of v7lb.v7lbspq: j adds rows (any thread), sx publishes them, sc clears, zs counts.
	public static class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		final lbsj d;
		final v7lb.OnUserAdapterView cb;

		UserAdapter(Class<?> c, int layout, v7lb.OnUserAdapterView cb) {
			d = new lbsj(c, layout, this::notifyDataSetChanged);
			this.cb = cb;
		}

		public void j(int[] ids, Object[] values) {
			d.j(ids, values);
		}

		public void sx() {
			d.sx();
		}

		public void sc() {
			d.sc();
		}

		public int zs() {
			return d.zs();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int type) {
			return new RecyclerView.ViewHolder(d.make(p)) {
			};
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
			d.bind(h.itemView, i);
			if (cb != null) cb.getView(this, i, h.itemView);
		}

		@Override
		public int getItemCount() {
			return d.rows.size();
		}
	}
}
