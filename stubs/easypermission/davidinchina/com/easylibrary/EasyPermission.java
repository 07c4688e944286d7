// Stand-in for EasyPermission: requests the manifest's permissions not yet granted (install-time ones are granted already) through Activity.requestPermissions; when none is missing it calls the Activity's onRequestPermissionsResult directly.
package easypermission.davidinchina.com.easylibrary;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;

public class EasyPermission {
	private final Activity activity;
	private int code;

	private EasyPermission(Activity activity) {
		this.activity = activity;
	}

	public static EasyPermission with(Activity activity) {
		return new EasyPermission(activity);
	}

	public EasyPermission code(int code) {
		this.code = code;
		return this;
	}

	public void request() {
		List<String> all = new ArrayList<>(), missing = new ArrayList<>();
		try {
			PackageManager pm = activity.getPackageManager();
			PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
			if (info.requestedPermissions != null) {
				for (String p : info.requestedPermissions) {
					all.add(p);
					if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		if (!missing.isEmpty()) {
			activity.requestPermissions(missing.toArray(new String[0]), code);
			return;
		}
		int[] granted = new int[all.size()];
		activity.runOnUiThread(() -> activity.onRequestPermissionsResult(code, all.toArray(new String[0]), granted));
	}
}
