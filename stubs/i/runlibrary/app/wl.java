// Stand-in for the iApp runtime's network helper (wl): HTTP with a process-wide cookie store, download, upload, browser.
package i.runlibrary.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class wl {
	static final Map<String, HttpCookie> JAR = new LinkedHashMap<>();
	static final int T = 20000;
	AppInfo a;

	public wl(AppInfo a) {
		this.a = a;
	}

	public String hq(String u) {
		if (!"del cookie".equals(u)) return ck(u);
		synchronized (JAR) {
			JAR.clear();
		}
		return null;
	}

	public String hq(String url, String cs) {
		return rq(url, null, cs, null, false, null, T, T);
	}

	public String hq(Object url, Object post, String cs, String cookie, boolean jar) {
		return rq(url, post, cs, cookie, jar, null, T, T);
	}

	public String hq(Object url, Object post, String cs, String cookie, boolean jar,
			String headers, int connectTimeoutMs, int readTimeoutMs, Object unused) {
		return rq(url, post, cs, cookie, jar, headers, connectTimeoutMs, readTimeoutMs);
	}

	public void fw(Object url) {
		final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url)));
		AppInfo.ui(new Runnable() {
			public void run() {
				try {
					a.host.startActivity(i);
				} catch (ActivityNotFoundException e) {
				}
			}
		});
	}

	public int xz(Object url, String path, boolean keepExisting) {
		return xz(url, path, keepExisting, null, "UTF-8", null, true, null);
	}

	public int xz(Object url, String path, boolean keepExisting, Object post, String cs,
			String cookie, boolean jar, String headers) {
		File f = wj.f(a.host, path), t = new File(f.getPath() + ".tmp");
		if (keepExisting && f.exists()) return 1;
		try {
			HttpURLConnection c = go(url, post, cs, cookie, jar, headers, T, T);
			if (c.getResponseCode() != 200) return -1;
			try (InputStream in = c.getInputStream()) {
				wj.put(t, in);
			}
			f.delete();
			return t.renameTo(f) ? 0 : -1;
		} catch (Exception e) {
			t.delete();
			return -1;
		}
	}

	public String scwj(String url, String[] keys, String[] files, String cs, String headers) {
		String b = "******", n = "\r\n";
		cs = cs(cs);
		try {
			HttpURLConnection c = cn(url, null, "multipart/form-data; boundary=" + b, headers, T, T);
			c.setDoOutput(true);
			try (OutputStream o = c.getOutputStream()) {
				for (String k : keys) {
					int i = k.indexOf('=');
					o.write(("--" + b + n + "Content-Disposition: form-data; name=\"" + (i < 0 ? k : k.substring(0, i))
							+ "\"" + n + n + (i < 0 ? "" : k.substring(i + 1)) + n).getBytes(cs));
				}
				for (String p : files) {
					File f = wj.f(a.host, p);
					String t = URLConnection.guessContentTypeFromName(f.getName());
					o.write(("--" + b + n + "Content-Disposition: form-data; name=\"file\"; filename=\"" + f.getName() + "\"" + n
							+ "Content-Type: " + (t == null ? "application/octet-stream" : t) + n + n).getBytes(cs));
					try (InputStream in = new FileInputStream(f)) {
						wj.cp(in, o);
					}
					o.write(n.getBytes(cs));
				}
				o.write(("--" + b + "--" + n).getBytes(cs));
			}
			if (c.getResponseCode() != 200) return null;
			StringBuilder s = new StringBuilder();
			try (BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream(), cs))) {
				for (String l; (l = r.readLine()) != null; ) s.append(l);
			}
			return s.toString();
		} catch (Exception e) {
			return null;
		}
	}

	static String cs(String cs) {
		return cs == null ? "UTF-8" : cs;
	}

	static String host(String u) {
		try {
			return new URL(u).getHost();
		} catch (IOException e) {
			return "";
		}
	}

	static String ck(String u) {
		String h = host(u);
		StringBuilder s = new StringBuilder();
		synchronized (JAR) {
			for (HttpCookie c : JAR.values())
				if (!c.hasExpired() && (h.equals(c.getDomain()) || h.endsWith("." + c.getDomain())))
					s.append(c.getName()).append('=').append(c.getValue()).append(';');
		}
		return s.toString();
	}

	static void keep(String u, HttpURLConnection c) {
		for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet())
			if ("Set-Cookie".equalsIgnoreCase(e.getKey())) for (String v : e.getValue()) try {
				for (HttpCookie k : HttpCookie.parse(v)) {
					String d = k.getDomain() == null ? host(u) : k.getDomain().replaceFirst("^\\.", "");
					k.setDomain(d);
					synchronized (JAR) {
						if (k.hasExpired()) JAR.remove(d + "\n" + k.getName());
						else JAR.put(d + "\n" + k.getName(), k);
					}
				}
			} catch (IllegalArgumentException x) {
			}
	}

	static String enc(String u) throws IOException {
		StringBuilder s = new StringBuilder();
		for (byte b : u.getBytes("UTF-8")) {
			int c = b & 0xff;
			if (c > 0x20 && c < 0x7f) s.append((char) c);
			else s.append('%').append(String.format("%02X", c));
		}
		return s.toString();
	}

	static HttpURLConnection cn(String u, String cookie, String type, String headers, int connectTimeout, int readTimeout) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(enc(u)).openConnection();
		c.setInstanceFollowRedirects(false);
		c.setConnectTimeout(connectTimeout);
		c.setReadTimeout(readTimeout);
		c.setRequestProperty("User-Agent", "Apache-HttpClient/UNAVAILABLE (java 1.4)");
		c.setRequestProperty("Accept-Encoding", "identity");
		if (type != null) c.setRequestProperty("Content-Type", type);
		if (cookie != null && !cookie.isEmpty()) c.setRequestProperty("Cookie", cookie);
		if (headers != null) for (String h : headers.split("\\|\\|")) {
			int i = h.indexOf('=');
			if (i > 0) c.setRequestProperty(h.substring(0, i).trim(), h.substring(i + 1));
		}
		return c;
	}

	static byte[] form(Object post, String cs) throws IOException {
		if (post instanceof String[]) {
			StringBuilder s = new StringBuilder();
			for (String p : (String[]) post) {
				int i = p.indexOf('=');
				if (s.length() > 0) s.append('&');
				s.append(i < 0 ? p : p.substring(0, i + 1) + URLEncoder.encode(p.substring(i + 1), cs));
			}
			return s.toString().getBytes(cs);
		}
		String s = post == null ? "" : String.valueOf(post);
		return s.isEmpty() ? null : s.getBytes(cs);
	}

	static HttpURLConnection go(Object url, Object post, String cs, String cookie, boolean jar,
			String headers, int connectTimeout, int readTimeout) throws IOException {
		String u = String.valueOf(url);
		byte[] body = form(post, cs(cs));
		for (int n = 0; ; n++) {
			HttpURLConnection c = cn(u, cookie != null ? cookie : jar ? ck(u) : null,
					body == null ? null : "application/x-www-form-urlencoded", headers, connectTimeout, readTimeout);
			if (body != null) {
				c.setDoOutput(true);
				try (OutputStream o = c.getOutputStream()) {
					o.write(body);
				}
			}
			int r = c.getResponseCode();
			if (jar) keep(u, c);
			String loc = c.getHeaderField("Location");
			if (r / 100 != 3 || loc == null || n == 8) return c;
			c.disconnect();
			u = new URL(new URL(u), loc).toString();
			if (r != 307 && r != 308) body = null;
		}
	}

	static String rq(Object url, Object post, String cs, String cookie, boolean jar,
			String headers, int connectTimeout, int readTimeout) {
		try {
			HttpURLConnection c = go(url, post, cs, cookie, jar, headers, connectTimeout, readTimeout);
			if (c.getResponseCode() != 200) return null;
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			try (InputStream in = c.getInputStream()) {
				wj.cp(in, b);
			}
			return b.toString(cs(cs));
		} catch (Exception e) {
			return null;
		}
	}
}
