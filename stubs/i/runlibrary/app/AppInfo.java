// Stand-in for the iApp runtime's AppInfo: carries the Activity the runtime helpers act on.
package i.runlibrary.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class AppInfo {
	public Activity host;

	public AppInfo(Activity host) {
		this.host = host;
	}

	static void ui(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) r.run();
		else new Handler(Looper.getMainLooper()).post(r);
	}

	static View vw(Object o) {
		if (o == null || o instanceof View) return (View) o;
		for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) try {
					f.setAccessible(true);
					if (f.get(o) != null) return (View) f.get(o);
				} catch (Exception e) {
				}
		return null;
	}
}
