// Stand-in for the iApp runtime's data helper (sj): intent extras, list-row data, conversions, md5.
package i.runlibrary.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import java.security.MessageDigest;
import java.util.Map;

public class sj {
	AppInfo a;

	public sj(AppInfo a) {
		this.a = a;
	}

	public String hqtz(String key) {
		Bundle b = a.host.getIntent() == null ? null : a.host.getIntent().getExtras();
		Object o = b == null ? null : b.get(key);
		return o == null ? null : String.valueOf(o);
	}

	@SuppressWarnings("unchecked")
	public sj.lb lb(View v) {
		while (v != null && v.getTag(sj.lb.KEY) == null) {
			ViewParent p = v.getParent();
			v = p instanceof View ? (View) p : null;
		}
		return new sj.lb(v, v == null ? null : (Map<Integer, Object>) v.getTag(sj.lb.KEY));
	}

	public String md5(Object o) {
		try {
			StringBuilder s = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(String.valueOf(o).getBytes("UTF-8")))
				s.append(String.format("%02x", b & 0xff));
			return s.toString();
		} catch (Exception e) {
			return null;
		}
	}

	public sj.zh zh(Object o) {
		return new sj.zh(o);
	}

	// Stand-in for the iApp runtime's list-row data accessor (sj.lb): the id->value map kept on a row's root view.
	public static class lb {
		public static final int KEY = 0x7e5a0001;
		View root;
		Map<Integer, Object> map;

		lb(View root, Map<Integer, Object> map) {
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

	// Stand-in for the iApp runtime's converter returned by sj.zh(o).
	public static class zh {
		Object o;

		zh(Object o) {
			this.o = o;
		}

		public String zstring() {
			return String.valueOf(o);
		}

		public int zint() {
			return zint(0);
		}

		public int zint(int dflt) {
			try {
				return Integer.parseInt(String.valueOf(o).trim());
			} catch (RuntimeException e) {
				return dflt;
			}
		}
	}
}
