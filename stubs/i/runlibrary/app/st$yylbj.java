// Stand-in for the iApp runtime's app-bar holder returned by 视图.应用栏布局(id).
package i.runlibrary.app;

import android.support.design.widget.AppBarLayout;
import android.view.View;

public class st$yylbj {
	public AppBarLayout 视图;

	st$yylbj(View v) {
		视图 = (AppBarLayout) v;
	}
}
