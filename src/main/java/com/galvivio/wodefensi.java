package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

/**
 * Lists friend entries from the friend list reply, keeping only those whose state is 3.
 */
public class wodefensi extends iActivity{
	public int friendIndex = -1;
	public String xxts = "";
	public final wodefensi lei = this;
	public final wodefensi 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wodefensi);
		_$_viewAutomaticSettingEvent();
		// Read before the call below changes it, so the earlier value is the one passed on.
		int ztl = xt.pm().ztl;
		xt.pm().ztl("#00000000", 1);
		st.xdbj(R.id.xdbj1).wbjsb(ztl);
		final v7lb.UserAdapter findlist = st.v7lb(R.id.v7lb1).v7lbspq(xiaoxilist.class, R.layout.xiaoxilist);
		gj.xc(new Thread() {
			public void run() {
				if (!main.network_security()) {
					wj.dqwb("$user.txt");
					String[] hqcs = new String[] {
							"user=" };
					String jsondata = wl.hq(main.url + "/?s=Friend/friend_list",
							hqcs,
							"utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XML.HttpRequest",
							50000, 50000, null);
					if (zf.cz(jsondata, "未登录") || zf.dy(jsondata, null)) {
						gj.jmxc(new Runnable() {
							public void run() {

							}
						});
					}
					else {
						// Any failure while parsing is dropped, and the list is then not
						// refreshed.
						try {
							zf.json qb = zf.json(jsondata);
							JSONObject friends = qb.json;
							int sl = qb.cd(friends);
							// Entries are read at positions 1 to sl; with sl = 3 the loop reads 1,
							// 2 and 3.
							friendIndex = 0;
							while (sl > 0) {
								friendIndex += 1;
								sl -= 1;
								JSONObject shuju = qb.dx(friends, friendIndex);
								Object 类型 = qb.hq(shuju, "state");
								Object name = qb.hq(shuju, "user");
								Object qm = qb.hq(shuju, "ps");
								Object userid = qb.hq(shuju, "uid");
								Object tx = qb.hq(qb.hq(shuju, "avatar"), "a");
								// Turns the avatar value into a path under main.url.
								tx = "" + main.url + "/" + tx;
								Object rzs = qb.hq(shuju, "c");
								qb.hq(shuju, "ol");
								// State is compared both as text and as a number, so either form
								// in the reply matches.
								if (zf.dy(类型, "3") || zf.dy(类型, 3)) {
									// The two arrays pair up by position; keep them the same
									// length and order.
									findlist.j(new int[] { -1, R.id.wb5, -3, -2, R.id.wb2, R.id.wb3 },
											new Object[] { userid, xxts, rzs, tx, name, qm });

								}

							}
							gj.jmxc(new Runnable() {
								public void run() {
									findlist.sx();
									st.xxbj(R.id.xxbj2).kjd("8");

								}
							});
						}
						catch (Throwable e) {
						}
					}
				}

			}
		});
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View rootView) {
		__layoutIsLoaded(activity, rootView);
	}

}
