// Stand-in for ShortcutBadger (repackaged copy): clears the launcher icon badge through the common BADGE_COUNT_UPDATE broadcast.
package me.leolin.badger.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ShortcutBadger {
	public static boolean removeCount(Context context) {
		try {
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			ComponentName c = launch == null ? null : launch.getComponent();
			if (c == null) return false;
			Intent i = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
			i.putExtra("badge_count", 0);
			i.putExtra("badge_count_package_name", c.getPackageName());
			i.putExtra("badge_count_class_name", c.getClassName());
			context.sendBroadcast(i);
			// Returns true once the broadcast is sent, whether or not the launcher handles it.
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
