// iApp runtime replacement: Button wrapper (按钮).
package i.runlibrary.app.v;

import android.view.View;
import android.widget.Button;

public class an {
	public Button st;
	public View v;
	public vsj sj;

	public an(View v) {
		this.v = v;
		st = (Button) v;
		sj = new vsj(v);
	}

	public void qy(boolean enabled) {
		vgj.ui(() -> st.setEnabled(enabled));
	}

	public String zf() {
		return st.getText().toString();
	}

	public void zf(Object text) {
		String s = text == null ? "" : String.valueOf(text);
		vgj.ui(() -> st.setText(s));
	}

	public void zfys(String color) {
		Integer c = vgj.ys(color);
		if (c != null) vgj.ui(() -> st.setTextColor(c));
	}

	public void bwxgys(String color) {
		vgj.bw(v, color);
	}
}
