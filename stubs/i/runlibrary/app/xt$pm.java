// Stand-in for the iApp runtime's screen helper (xt.pm): status-bar height, colour and immersive mode, orientation.
package i.runlibrary.app;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class xt$pm {
	public int ztl;
	AppInfo a;

	xt$pm(AppInfo a) {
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
