// iApp runtime replacement: EditText wrapper (编辑框); a wb whose `st` is the EditText.
package i.runlibrary.app.v;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

public class bjk extends wb {
	public EditText st;

	public bjk(View v) {
		super(v);
		st = (EditText) v;
	}

	public void tszf(String hint) {
		vgj.ui(() -> st.setHint(hint));
	}

	public void gbys(String color) {
		Integer c = vgj.ys(color);
		if (c == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
		vgj.ui(() -> {
			GradientDrawable d = new GradientDrawable();
			d.setColor(c);
			d.setSize(vgj.dx(st, "2dp"), 1);
			st.setTextCursorDrawable(d);
		});
	}

	public void id() {
		if (st.getId() == View.NO_ID) st.setId(View.generateViewId());
	}

	public void kbj(boolean editable) {
		vgj.ui(() -> {
			st.setFocusable(editable);
			st.setFocusableInTouchMode(editable);
			st.setCursorVisible(editable);
		});
	}

	public void wbj(String left, String top, String right, String bottom) {
		vgj.wbj(st, vgj.dx(st, left), vgj.dx(st, top), vgj.dx(st, right), vgj.dx(st, bottom));
	}
}
