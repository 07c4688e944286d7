// iApp runtime replacement: ProgressBar wrapper (进度条).
package i.runlibrary.app.v;

import android.view.View;
import android.widget.ProgressBar;

public class jdt {
	final ProgressBar v;

	public jdt(View v) {
		this.v = (ProgressBar) v;
	}

	public void kjd(Object visibility) {
		vgj.kjd(v, visibility);
	}

	public void jdz(int progress) {
		vgj.ui(() -> v.setProgress(progress));
	}
}
