/*
 * Downloads a URL to a file on a new thread and reports to the ondow listener through a Handler on
 * the main looper. dowmFile creates missing parent folders, writes the body in 8192-byte chunks,
 * and posts dowing after each chunk. It ends with one dowok call: "下载完成" on success, or "下载失败:"
 * plus the exception. jt is read only when each posted Runnable runs, and while it is null the
 * callback is dropped.
 */
package xz;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class dow {

	public interface ondow {
		void dowing(int total, int downloaded);
		void dowok(String result);
	}

	private ondow jt;
	private final Handler zxc = new Handler(Looper.getMainLooper());

	public void setondow(ondow l) {
		jt = l;
	}

	public void dowmFile(final String url, final String path) {
		new Thread() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
					final int total = c.getContentLength();
					File f = new File(path);
					if (f.getParentFile() != null) f.getParentFile().mkdirs();
					int done = 0;
					try (InputStream in = c.getInputStream(); FileOutputStream out = new FileOutputStream(f)) {
						byte[] b = new byte[8192];
						for (int n; (n = in.read(b)) > 0; ) {
							out.write(b, 0, n);
							done += n;
							final int d = done;
							// When the length is unknown (-1), the bytes so far are used as the
							// total, so two full chunks give dowing(16384, 16384).
							zxc.post(new Runnable() { public void run() { if (jt != null) jt.dowing(total > 0 ? total : d, d); } });
						}
					} finally {
						c.disconnect();
					}
					jg("下载完成");
				} catch (final Exception e) {
					jg("下载失败:" + e);
				}
			}
		}.start();
	}

	private void jg(final String s) {
		zxc.post(new Runnable() { public void run() { if (jt != null) jt.dowok(s); } });
	}
}
