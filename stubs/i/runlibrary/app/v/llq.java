// iApp runtime replacement: WebView wrapper (浏览器).
package i.runlibrary.app.v;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.File;

public class llq {
	public WebView st;

	public llq(View v) {
		st = (WebView) v;
	}

	public void csh() {
		vgj.ui(() -> {
			WebSettings s = st.getSettings();
			s.setJavaScriptEnabled(true);
			s.setDomStorageEnabled(true);
			s.setDatabaseEnabled(true);
			s.setAllowFileAccess(true);
			s.setAllowContentAccess(true);
			s.setAllowFileAccessFromFileURLs(true);
			s.setAllowUniversalAccessFromFileURLs(true);
			s.setUseWideViewPort(true);
			s.setLoadWithOverviewMode(true);
			s.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				WebViewClient c = st.getWebViewClient();
				if (c == null || c.getClass() == WebViewClient.class) st.setWebViewClient(new WebViewClient());
			}
		});
	}

	public boolean kht() {
		return st.canGoBack();
	}

	public void kzqjht(int steps) {
		vgj.ui(() -> st.goBackOrForward(steps));
	}

	public String wz() {
		return st.getUrl();
	}

	public void zrwz(Object url) {
		String u = String.valueOf(url);
		if (u.startsWith("$")) u = Uri.fromFile(new File(st.getContext().getFilesDir(), u.substring(1))).toString();
		else if (u.startsWith("@")) u = "file:///android_asset/" + u.substring(1);
		String w = u;
		vgj.ui(() -> st.loadUrl(w));
	}

	public String bt() {
		return st.getTitle();
	}

	public void kjd(Object visibility) {
		vgj.kjd(st, visibility);
	}

	public void wbjsb(int px) {
		vgj.wbj(st, px);
	}
}
