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
	public sj$lb lb(View v) {
		while (v != null && v.getTag(sj$lb.KEY) == null) {
			ViewParent p = v.getParent();
			v = p instanceof View ? (View) p : null;
		}
		return new sj$lb(v, v == null ? null : (Map<Integer, Object>) v.getTag(sj$lb.KEY));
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

	public sj$zh zh(Object o) {
		return new sj$zh(o);
	}
}
