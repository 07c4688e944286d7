// Stand-in for the iApp runtime's nested-scroll holder returned by st.qtgd(id).
package i.runlibrary.app;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

public class st$qtgd {
	public NestedScrollView st;

	st$qtgd(View v) {
		st = (NestedScrollView) v;
	}
}
