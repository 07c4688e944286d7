// Stand-in for BaseOkHttp 3.x HttpRequest: multipart/form-data POST over HttpURLConnection on its own thread, callbacks on the main thread.
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpRequest {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final String url;
	private final Map<String, String> headers = new LinkedHashMap<>();
	private final List<Object[]> params = new ArrayList<>();
	private UploadProgressListener progressListener;
	private ResponseListener responseListener;
	private int lastPercent = -1;

	private HttpRequest(String url) {
		this.url = url;
	}

	public static HttpRequest build(Context context, String url) {
		return new HttpRequest(url);
	}

	public HttpRequest addHeaders(String key, String value) {
		headers.put(key, value);
		return this;
	}

	public HttpRequest addParameter(String key, Object value) {
		params.add(new Object[] {key, value});
		return this;
	}

	public HttpRequest setUploadProgressListener(UploadProgressListener l) {
		progressListener = l;
		return this;
	}

	public HttpRequest setResponseListener(ResponseListener l) {
		responseListener = l;
		return this;
	}

	public void doPost() {
		new Thread(this::post).start();
	}

	private void post() {
		String result = null;
		Exception error = null;
		try {
			String boundary = "----BaseOkHttp" + System.nanoTime();
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			List<Object[]> parts = new ArrayList<>();
			long total = 0;
			for (Object[] p : params) {
				StringBuilder sb = new StringBuilder("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(p[0]).append('"');
				byte[] body = null;
				if (p[1] instanceof File) {
					File f = (File) p[1];
					sb.append("; filename=\"").append(f.getName()).append("\"\r\nContent-Type: application/octet-stream");
					total += f.length();
				} else body = String.valueOf(p[1]).getBytes(StandardCharsets.UTF_8);
				byte[] h = sb.append("\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8);
				parts.add(new Object[] {h, body != null ? body : p[1]});
				total += h.length + 2 + (body != null ? body.length : 0);
			}
			byte[] tail = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
			total += tail.length;
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			c.setFixedLengthStreamingMode(total);
			// a name that is no HTTP token (the app's "User-Agent=") is left out: web servers ignore such a line, the JDK one refuses the request
			for (Map.Entry<String, String> e : headers.entrySet()) if (e.getKey().matches("[!#$%&'*+.^_`|~0-9A-Za-z-]+")) c.setRequestProperty(e.getKey(), e.getValue());
			c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			long done = 0;
			try (OutputStream out = c.getOutputStream()) {
				for (Object[] part : parts) {
					out.write((byte[]) part[0]);
					done += ((byte[]) part[0]).length;
					if (part[1] instanceof File) {
						try (InputStream in = new FileInputStream((File) part[1])) {
							byte[] buf = new byte[8192];
							for (int n; (n = in.read(buf)) > 0; ) {
								out.write(buf, 0, n);
								progress(done += n, total);
							}
						}
					} else {
						out.write((byte[]) part[1]);
						done += ((byte[]) part[1]).length;
					}
					out.write('\r');
					out.write('\n');
					done += 2;
				}
				out.write(tail);
				progress(total, total);
			}
			int code = c.getResponseCode();
			InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
				in.close();
			}
			c.disconnect();
			if (code < 400) result = body.toString("UTF-8");
			else error = new Exception("HTTP " + code + ": " + body.toString("UTF-8"));
		} catch (Exception e) {
			error = e;
		}
		String r = result;
		Exception err = error;
		if (responseListener != null) MAIN.post(() -> responseListener.onResponse(r, err));
	}

	private void progress(long current, long total) {
		int pct = total == 0 ? 100 : (int) (current * 100 / total);
		if (progressListener == null || pct == lastPercent) return;
		lastPercent = pct;
		MAIN.post(() -> progressListener.onUpload(total == 0 ? 1f : (float) current / total, current, total, current >= total));
	}
}
