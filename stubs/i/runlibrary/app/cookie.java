// Stand-in for the iApp runtime's WebView cookie helper: android.webkit.CookieManager.
package i.runlibrary.app;

import android.webkit.CookieManager;

public class cookie {
	public cookie(AppInfo a) {
	}

	public void set(String url, String line) {
		CookieManager m = CookieManager.getInstance();
		m.setCookie(url, line);
		m.flush();
	}

	public String get(String url) {
		return CookieManager.getInstance().getCookie(url);
	}
}
