// iApp runtime replacement: switch wrapper (开关, SwitchCompat).
package i.runlibrary.app.v;

import android.view.View;
import android.widget.CompoundButton;

public class kg {
	public vsj sj;
	final CompoundButton v;

	public kg(View v) {
		this.v = (CompoundButton) v;
		sj = new vsj(v);
	}

	public void xzzt(boolean checked) {
		vgj.ui(() -> v.setChecked(checked));
	}

	public boolean xzzt() {
		return v.isChecked();
	}
}
