// iApp runtime replacement: event helper of the view wrappers (`sj` field): click (点击) and long press (长按).
package i.runlibrary.app.v;

import android.view.View;

public class vsj {
	final View v;

	public vsj(View v) {
		this.v = v;
	}

	public void dj(View.OnClickListener l) {
		vgj.ui(() -> v.setOnClickListener(l));
	}

	public void cpca(View.OnLongClickListener l) {
		vgj.ui(() -> v.setOnLongClickListener(l));
	}
}
