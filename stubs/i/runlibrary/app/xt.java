// Stand-in for the iApp runtime's system helper (xt / 系统): clipboard, soft keyboard, time, screen.
package i.runlibrary.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class xt {
	AppInfo a;

	public xt(AppInfo a) {
		this.a = a;
	}

	public xt.pm pm() {
		return new xt.pm(a);
	}

	public xt.pm 屏幕() {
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

	// Stand-in for the iApp runtime's screen helper (xt.pm): status-bar height, colour and immersive mode, orientation.
	public static class pm {
		public int ztl;
		AppInfo a;

		pm(AppInfo a) {
			this.a = a;
			Resources r = a.host.getResources();
			int id = r.getIdentifier("status_bar_height", "dimen", "android");
			ztl = id > 0 ? r.getDimensionPixelSize(id) : 0;
		}

		public void ztl(String color, final int mode) {
			final int c;
			try {
				c = Color.parseColor(color);
			} catch (RuntimeException e) {
				return;
			}
			AppInfo.ui(new Runnable() {
				public void run() {
					Window w = a.host.getWindow();
					w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					w.setStatusBarColor(c);
					View d = w.getDecorView();
					int f = d.getSystemUiVisibility();
					if (Color.alpha(c) == 0) f |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
					d.setSystemUiVisibility(mode == 1 ? f | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : f & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}
			});
		}

		public void ztl(final boolean immersive) {
			AppInfo.ui(new Runnable() {
				public void run() {
					Window w = a.host.getWindow();
					View d = w.getDecorView();
					int m = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
					if (immersive) {
						w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
						w.setStatusBarColor(Color.TRANSPARENT);
					}
					d.setSystemUiVisibility(immersive ? d.getSystemUiVisibility() | m : d.getSystemUiVisibility() & ~m);
				}
			});
		}

		public void hsp(boolean landscape) {
			a.host.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		public void 状态栏(String color, int mode) {
			ztl(color, mode);
		}
	}
}
