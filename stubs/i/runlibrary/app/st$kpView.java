// Stand-in for the iApp runtime's card holder returned by 视图.卡片(id).
package i.runlibrary.app;

import android.view.View;

public class st$kpView {
	public View 视图;

	st$kpView(View v) {
		视图 = v;
	}
}
