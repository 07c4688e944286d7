// Stand-in for the iApp runtime's JSON holder (zf.json) over org.json.
package i.runlibrary.app;

import org.json.JSONArray;
import org.json.JSONObject;

public class zf$json {
	public JSONObject json;

	zf$json(String text) {
		try {
			json = new JSONObject(text);
		} catch (Exception e) {
		}
	}

	public Object hq(Object obj, String key) {
		Object v = obj instanceof JSONObject ? ((JSONObject) obj).opt(key) : null;
		return v == JSONObject.NULL ? null : v;
	}

	public JSONArray dxlb(Object obj, String key) {
		return obj instanceof JSONObject ? ((JSONObject) obj).optJSONArray(key) : null;
	}

	public int cd(Object o) {
		return o instanceof JSONArray ? ((JSONArray) o).length() : o instanceof JSONObject ? ((JSONObject) o).length() : 0;
	}

	public JSONObject dx(Object o, Object index) {
		if (o instanceof JSONArray) return ((JSONArray) o).optJSONObject(Integer.parseInt(String.valueOf(index)));
		return o instanceof JSONObject ? ((JSONObject) o).optJSONObject(String.valueOf(index)) : null;
	}
}
