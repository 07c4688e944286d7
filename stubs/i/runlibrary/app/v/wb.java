// iApp runtime replacement: TextView wrapper (文本).
package i.runlibrary.app.v;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class wb {
	public TextView st;
	public View v;
	public vsj sj;

	public wb(View v) {
		this.v = v;
		st = (TextView) v;
		sj = new vsj(v);
	}

	public String zf() {
		return st.getText().toString();
	}

	public void zf(Object text) {
		String s = text == null ? "" : String.valueOf(text);
		vgj.ui(() -> st.setText(s));
	}

	public void zfhtml(Object html) {
		String s = String.valueOf(html);
		vgj.ui(() -> st.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY)));
	}

	public void zfys(String color) {
		Integer c = vgj.ys(color);
		if (c != null) vgj.ui(() -> st.setTextColor(c));
	}

	public void bj(Object color) {
		vgj.bj(v, color);
	}

	public void bwxgys(String color) {
		vgj.bw(v, color);
	}

	public void kjd(Object visibility) {
		vgj.kjd(v, visibility);
	}
}
