// Stand-in for WebToFile: downloads a page's HTML into the folder as index.html, plus the same-site files it links (src/href), kept at their URL paths.
package com.yyz.webtozip.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebToFile {
	private static final Pattern LINK = Pattern.compile("(?:src|href)\\s*=\\s*[\"']([^\"'#?]+\\.(?:css|js|png|jpe?g|gif|ico|svg|webp|woff2?|ttf))[\"'?#]", Pattern.CASE_INSENSITIVE);
	private final File dir;
	private final String url;

	public WebToFile(String path, String url) {
		this.dir = new File(path);
		this.url = url;
	}

	public boolean getSrc() {
		try {
			URL base = new URL(url);
			File page = new File(dir, "index.html");
			if (!fetch(base, page)) return false;
			String html = new String(java.nio.file.Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
			Set<String> done = new HashSet<>();
			Matcher m = LINK.matcher(html);
			while (m.find()) {
				URL u = new URL(base, m.group(1));
				if (!u.getHost().equals(base.getHost()) || !done.add(u.getPath()) || u.getPath().contains("..")) continue;
				fetch(u, new File(dir, u.getPath()));
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static boolean fetch(URL u, File target) {
		try {
			HttpURLConnection c = (HttpURLConnection) u.openConnection();
			c.setConnectTimeout(15000);
			c.setReadTimeout(30000);
			if (c.getResponseCode() >= 400) return false;
			target.getParentFile().mkdirs();
			try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target)) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
