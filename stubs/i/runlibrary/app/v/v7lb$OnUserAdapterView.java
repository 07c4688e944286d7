// iApp runtime replacement: per-row callback of v7lb.v7lbspq, called after each row is bound.
package i.runlibrary.app.v;

import android.view.View;

public interface v7lb$OnUserAdapterView {
	void getView(v7lb$UserAdapter adapter, int position, View item);
}
