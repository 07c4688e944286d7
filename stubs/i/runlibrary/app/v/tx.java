// iApp runtime replacement: ImageView wrapper (图像).
package i.runlibrary.app.v;

import android.view.View;
import android.widget.ImageView;
import i.runlibrary.app.gj;

public class tx {
	public ImageView st;
	public vsj sj;

	public tx(View v) {
		st = (ImageView) v;
		sj = new vsj(v);
	}

	public void tx(Object source) {
		vgj.ui(() -> gj.xstp(st, source));
	}

	public void kjd(Object visibility) {
		vgj.kjd(st, visibility);
	}
}
