/*
 * One row of a list that, when tapped, builds a form from the row's hidden slots and posts it.
 * Slot -1 is the title passed to st.tc, -2 is the target url, -3 and -4 are the goId and key
 * fields, and -5 to -7 are the hints of up to three input boxes. When the "兑换" listener fires, the
 * post runs in a Thread handed to gj.xc. The reply, or "服务器连接异常" when it is null, is passed to
 * gj.ts inside a Runnable given to gj.jmxc.
 */
package com.galvivio;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class duihuanliebiao extends iActivity {

	public final duihuanliebiao lei = this;
	public final duihuanliebiao 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duihuanliebiao);
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view) {
		findViewById(_the_activity, _the_view, R.id.duihuanliebiao_v).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClick(v);
			}
		});
		__layoutIsLoaded(_the_activity, _the_view);
	}

	private void onItemClick(View v) {
		final sj.lb lb = sj.lb(v);
		final LinearLayout bd = new LinearLayout(v.getContext());
		bd.setOrientation(LinearLayout.VERTICAL);
		final EditText[] bjk = new EditText[3];
		// All three EditTexts are always created, but only those whose hint slot is neither null
		// nor "" are added. A box that is not shown still posts its empty text. Example: if -5 is
		// "QQ", -6 is "" and -7 is null, one box is shown, and bjk2 and bjk3 are sent empty.
		for (int i = 0; i < 3; i++) {
			Object ts = lb.lbcfsj(-5 - i);
			bjk[i] = new EditText(v.getContext());
			bjk[i].setHint(String.valueOf(ts));
			if (!zf.dy(ts, null) && !zf.dy(ts, "")) bd.addView(bjk[i]);
		}
		st.tc(null, String.valueOf(lb.lbcfsj(-1)), bd, "兑换", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int w) {
				String url = String.valueOf(lb.lbcfsj(-2));
				// dz is url itself when zf.cz(url, "://") is true. Otherwise url is appended to
				// main.url, so "/dh.php" becomes main.url + "/dh.php".
				final String dz = zf.cz(url, "://") ? url : main.url + url;
				// The fields are read when the button is clicked, before the Thread starts, so
				// edits made after that click are not sent.
				final String[] post = {"goId=" + lb.lbcfsj(-3), "key=" + lb.lbcfsj(-4), "bjk1=" + bjk[0].getText(), "bjk2=" + bjk[1].getText(), "bjk3=" + bjk[2].getText()};
				gj.xc(new Thread() {
					@Override
					public void run() {
						// When main.network_security() returns true, nothing is sent and no text
						// is shown.
						if (main.network_security()) return;
						final String fh = wl.hq(dz, post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								gj.ts(zf.dy(fh, null) ? "服务器连接异常" : fh);
							}
						});
					}
				});
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int w) {
			}
		});
	}
}
