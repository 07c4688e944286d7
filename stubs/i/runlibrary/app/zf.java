// Stand-in for the iApp runtime's string helper (zf): literal, null-tolerant text cutting for HTML scraping, JSON, regex.
package i.runlibrary.app;

import java.util.Random;
import java.util.regex.Pattern;
import org.json.JSONObject;
import org.json.JSONArray;
import java.util.regex.Matcher;

public class zf {
	public zf(AppInfo a) {
	}

	static String s(Object o) {
		return o == null || o == JSONObject.NULL ? null : String.valueOf(o);
	}

	public boolean dy(Object a, Object b) {
		a = a == JSONObject.NULL ? null : a;
		b = b == JSONObject.NULL ? null : b;
		if (a == null || b == null) return a == b;
		return a.equals(b) || String.valueOf(a).equals(String.valueOf(b));
	}

	public String qc(Object o, String start, String end) {
		String t = s(o);
		if (t == null) return null;
		int i = 0;
		if (start != null) {
			i = t.indexOf(start);
			if (i < 0) return null;
			i += start.length();
		}
		if (end == null) return t.substring(i);
		int j = t.indexOf(end, i);
		return j < 0 ? null : t.substring(i, j);
	}

	public String qc(Object o, int from) {
		String t = s(o);
		return t == null ? null : t.substring(from);
	}

	public String qctwkg(Object o) {
		String t = s(o);
		return t == null ? null : t.trim();
	}

	public String[] fg(Object o, String sep) {
		String t = s(o);
		String[] r = t == null ? new String[0] : t.split(Pattern.quote(sep));
		return r.length > 0 && r[0].isEmpty() ? java.util.Arrays.copyOfRange(r, 1, r.length) : r;
	}

	public String th(Object o, String find, Object rep) {
		String t = s(o);
		return t == null ? null : t.replace(find, String.valueOf(rep));
	}

	public boolean cz(Object o, String part) {
		String t = s(o);
		return t != null && t.contains(part);
	}

	public int cd(Object o) {
		String t = s(o);
		return t == null ? 0 : t.length();
	}

	public boolean cjw(Object o, String suffix) {
		String t = s(o);
		return t != null && t.endsWith(suffix);
	}

	public boolean ckt(Object o, String prefix) {
		String t = s(o);
		return t != null && t.startsWith(prefix);
	}

	public int dc(Object o, String part) {
		String t = s(o);
		return t == null ? -1 : t.lastIndexOf(part);
	}

	public zf.json json(Object text) {
		return new zf.json(s(text));
	}

	public long sjs(int min, int max) {
		return min + new Random().nextInt(max - min + 1);
	}

	public zf.zzbds zzbds(String text, String regex, int flags) {
		return new zf.zzbds(Pattern.compile(regex, flags).matcher(text));
	}

	// Stand-in for the iApp runtime's JSON holder (zf.json) over org.json.
	public static class json {
		public JSONObject json;

		json(String text) {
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

	// Stand-in for the iApp runtime's regex matcher holder (zf.zzbds): the first match is found once and kept.
	public static class zzbds {
		Matcher m;
		Boolean found;

		zzbds(Matcher m) {
			this.m = m;
		}

		public boolean sfppcg() {
			if (found == null) found = m.find();
			return found;
		}

		public boolean pp() {
			return sfppcg();
		}

		public String zf(int group) {
			return sfppcg() ? m.group(group) : null;
		}
	}
}
