// Stand-in for the iApp runtime's iClass: base of helper classes, with runtime helpers bound to an AppInfo.
package i.app;

import i.runlibrary.app.*;

public class iClass {
	public AppInfo _APPINFO;
	public st st;
	public gj gj;
	public wj wj;
	public wl wl;
	public zf zf;
	public sj sj;

	public iClass(AppInfo a) {
		_APPINFO = a;
		st = new st(a);
		gj = new gj(a);
		wj = new wj(a);
		wl = new wl(a);
		zf = new zf(a);
		sj = new sj(a);
	}
}
