// iApp runtime replacement: RecyclerView adapter of v7lb.v7lbspq: j adds rows (any thread), sx publishes them, sc clears, zs counts.
package i.runlibrary.app.v;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class v7lb$UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	final lbsj d;
	final v7lb$OnUserAdapterView cb;

	v7lb$UserAdapter(Class<?> c, int layout, v7lb$OnUserAdapterView cb) {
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
