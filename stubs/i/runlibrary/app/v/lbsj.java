// iApp runtime replacement: row store and row binding shared by the list adapters (v7lb.UserAdapter, lbs.UserAdapter).
package i.runlibrary.app.v;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class lbsj {
	final Class<?> itemClass;
	final int itemLayout;
	final Runnable onChange;
	final ArrayList<Map<Integer, Object>> rows = new ArrayList<>();
	private final ArrayList<Map<Integer, Object>> add = new ArrayList<>();
	private boolean clr;

	lbsj(Class<?> itemClass, int itemLayout, Runnable onChange) {
		this.itemClass = itemClass;
		this.itemLayout = itemLayout;
		this.onChange = onChange;
	}

	synchronized void j(int[] ids, Object[] v) {
		Map<Integer, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < ids.length; i++) m.put(ids[i], v != null && i < v.length ? v[i] : null);
		add.add(m);
	}

	void sx() {
		vgj.ui(this::fb);
	}

	void sc() {
		synchronized (this) {
			add.clear();
			clr = true;
		}
		if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) fb();
	}

	synchronized int zs() {
		return (clr ? 0 : rows.size()) + add.size();
	}

	private void fb() {
		synchronized (this) {
			if (clr) rows.clear();
			clr = false;
			rows.addAll(add);
			add.clear();
		}
		onChange.run();
	}

	View make(ViewGroup p) {
		return LayoutInflater.from(p.getContext()).inflate(itemLayout, p, false);
	}

	void bind(View r, int p) {
		Map<Integer, Object> m = rows.get(p);
		for (Map.Entry<Integer, Object> e : m.entrySet()) {
			View v = e.getKey() > 0 ? r.findViewById(e.getKey()) : null;
			if (v instanceof ImageView) gj.xstp((ImageView) v, e.getValue());
			else if (v instanceof TextView) vgj.text((TextView) v, e.getValue());
		}
		r.setTag(sj.lb.KEY, m);
		vgj.bind(itemClass, r);
	}
}
