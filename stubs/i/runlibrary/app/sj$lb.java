// Stand-in for the iApp runtime's list-row data accessor (sj.lb): the id->value map kept on a row's root view.
package i.runlibrary.app;

import android.view.View;
import java.util.Map;

public class sj$lb {
	public static final int KEY = 0x7e5a0001;
	View root;
	Map<Integer, Object> map;

	sj$lb(View root, Map<Integer, Object> map) {
		this.root = root;
		this.map = map;
	}

	public Object lbcfsj(int key) {
		return map == null ? null : map.get(key);
	}

	public View lbxmst() {
		return root;
	}
}
