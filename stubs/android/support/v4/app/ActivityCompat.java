// Stand-in for the Support Library's ActivityCompat: permission check through the platform Context.
package android.support.v4.app;

import android.content.Context;

public class ActivityCompat {
	public static int checkSelfPermission(Context context, String permission) {
		return context.checkSelfPermission(permission);
	}
}
