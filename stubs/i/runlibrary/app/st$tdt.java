// Stand-in for the iApp runtime's seek-bar holder returned by st.tdt(id).
package i.runlibrary.app;

import android.view.View;
import android.widget.SeekBar;

public class st$tdt {
	public SeekBar st;

	st$tdt(View v) {
		st = (SeekBar) v;
	}
}
