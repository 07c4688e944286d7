/*
 * Shows short toasts without needing a caller's Context, by fetching the application through
 * ActivityThread.currentApplication by reflection. error shows its toast at once. success returns
 * its Toast unshown, with a check mark in front only when withIcon is set.
 */
package ts;

import android.content.Context;
import android.widget.Toast;

public class ts_2 {

	static Context sjy() {
		try {
			return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void error(String msg) {
		Toast.makeText(sjy(), "✖ " + msg, Toast.LENGTH_SHORT).show();
	}

	public static Toast success(String msg, int duration, boolean withIcon) {
		return Toast.makeText(sjy(), (withIcon ? "✔ " : "") + msg, duration);
	}
}
