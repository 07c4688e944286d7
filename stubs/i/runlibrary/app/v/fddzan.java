// iApp runtime replacement: FloatingActionButton wrapper (浮动动作按钮).
package i.runlibrary.app.v;

import android.view.View;

public class fddzan {
	public vsj sj;
	final View v;

	public fddzan(View v) {
		this.v = v;
		sj = new vsj(v);
	}

	public void kjd(Object visibility) {
		vgj.kjd(v, visibility);
	}
}
