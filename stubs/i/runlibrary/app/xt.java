// Stand-in for the iApp runtime's system helper (xt / 系统): clipboard, soft keyboard, time, screen.
package i.runlibrary.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.text.SimpleDateFormat;
import java.util.Date;

public class xt {
	AppInfo a;

	public xt(AppInfo a) {
		this.a = a;
	}

	public xt$pm pm() {
		return new xt$pm(a);
	}

	public xt$pm 屏幕() {
		return pm();
	}

	public void jqbxr(Object text) {
		((ClipboardManager) a.host.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("", String.valueOf(text)));
	}

	public String sj(String format) {
		return String.format(format, new Date());
	}

	public String sj(int kind) {
		return kind == 4 ? String.valueOf(System.currentTimeMillis()) : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public void ycxnjp() {
		View v = a.host.getCurrentFocus();
		if (v == null) v = a.host.getWindow().getDecorView();
		((InputMethodManager) a.host.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
