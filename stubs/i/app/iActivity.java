// Stand-in for the iApp runtime's iActivity: base Activity of every screen, row, page and dialog-body class.
package i.app;

import android.app.Activity;
import android.view.View;
import i.runlibrary.app.*;

public class iActivity extends Activity {
	public AppInfo _APPINFO = new AppInfo(this);
	public st st = new st(_APPINFO);
	public st 视图 = st;
	public gj gj = new gj(_APPINFO);
	public wj wj = new wj(_APPINFO);
	public wl wl = new wl(_APPINFO);
	public zf zf = new zf(_APPINFO);
	public sj sj = new sj(_APPINFO);
	public xt xt = new xt(_APPINFO);
	public xt 系统 = xt;
	public cookie cookie = new cookie(_APPINFO);

	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
	}

	public void __layoutIsLoaded(Activity activity, View view) {
	}

	public View findViewById(Activity activity, View view, int id) {
		return view != null ? view.findViewById(id) : activity.findViewById(id);
	}

	public static iActivity _$_bind(Class<?> cls, Activity host, View root) {
		iActivity i;
		try {
			i = (iActivity) cls.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		i._APPINFO.host = host;
		if (host instanceof iActivity) {
			iActivity h = (iActivity) host;
			i._APPINFO = h._APPINFO;
			i.st = h.st;
			i.视图 = h.视图;
			i.gj = h.gj;
			i.wj = h.wj;
			i.wl = h.wl;
			i.zf = h.zf;
			i.sj = h.sj;
			i.xt = h.xt;
			i.系统 = h.系统;
			i.cookie = h.cookie;
		}
		i._$_viewAutomaticSettingEvent(host, root);
		return i;
	}
}
