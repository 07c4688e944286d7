/*
 * Shows a paged list of the current user's posts, scraped from the HTML page
 * /?u/<user>/post/<page>.html, with pull-to-refresh and load-more from a SmartRefreshLayout. Both
 * listeners call pl, which fetches the page on a Thread passed to gj.xc and cuts each timeline
 * item into fields between text markers. The rows go into the shared adapter. A Runnable handed to
 * gj.jmxc then calls sx(), ends the loading indicators and advances zltzsl. A refresh first resets
 * zltzsl to 1 and calls findlist.sc(), so loading starts again from page 1.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class wodehuifu extends iActivity{
	public final wodehuifu lei = this;
	public final wodehuifu 类 = this;
	public SmartRefreshLayout tjhLayout;
	public static boolean listd = false;
	public Object dzanname = null;
	/**
	 * Next page number to request: it starts at 1, is reset on refresh and is incremented only
	 * after a page parses without throwing.
	 */
	public int zltzsl = 1;
	/**
	 * Routes clicks on the R.id.tx1 image, which are wired up in _$_viewAutomaticSettingEvent, to
	 * onTx1Click.
	 */
	private View.OnClickListener tx1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onTx1Click(view);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wodehuifu);
        _$_viewAutomaticSettingEvent();
		// ztl is read before xt.pm().ztl(...) is called, so wbjsb gets the earlier value.
		int ztl = xt.pm().ztl;
		st.xdbj(R.id.xdbj1).wbjsb(ztl);
		xt.pm().ztl("#ffffff", 1);
		final v7lb.UserAdapter findlist = st.v7lb(R.id.v7lb1).v7lbspq(tadehuifulist.class, R.layout.tadehuifulist);
		tjhLayout = (SmartRefreshLayout) lei.findViewById(R.id.v1);
		tjhLayout.autoRefresh();
		tjhLayout.setOnRefreshListener(new OnRefreshListener() {
			public void onRefresh(RefreshLayout tjhLayout) {
				zltzsl = 1;
				findlist.sc();
				pl(findlist, tjhLayout);
			}
		});
		tjhLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			public void onLoadmore(RefreshLayout tjhLayout) {
				pl(findlist, tjhLayout);
			}
		});
	}
	
	public void pl(final v7lb.UserAdapter adapter, final RefreshLayout refreshlayout) {
		String user = wj.dqwb("$user.txt");
		// With user 42 and zltzsl 2 this gives main.url + "/?u/42/post/2.html". url is final so
		// the Thread below can capture it.
		final String url = main.url + "/?u/" + user + "/post/" + zltzsl + ".html";
		gj.xc(new Thread() {
			public void run() {
				String html = wl.hq(url, "", "utf-8", null, true,
						"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest",
						20000, 20000, null);
				// The double-quote character is passed to zf.th with an empty replacement. The
				// markers below are written without quotes, such as <div class=g-view>, to match
				// the result.
				html = zf.th(html, "\"", "");
				try {
					String bjdata = zf.qc(html, "<div class=g-view>", "</section>");
					String[] data = zf.fg(bjdata, "<li class=yd-timeline-item>");
					for(String item : data) {
						String tx1 = zf.qc(item, "<img src=", " style=width");
						String time = zf.qc(item, "<p style=margin-top: 10px;>", " <a href=");
						String title = zf.qc(item, "data-pjax style=color: #0d6fbd;font-size: 14px;>", "</a>");
						String tid = zf.qc(item, "<a href="+main.url+"/?t/", ".html");
						String pl = zf.qc(item, "<p style=margin-top: 10px;padding: 8px 5px;background: #f7f7f7;border-radius: 5px;>", "</p>");
						tx1 = zf.qctwkg(tx1);
						time = zf.qctwkg(time);
						title = zf.qctwkg(title);
						title = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");
						tid = zf.qctwkg(tid);
						pl = zf.qctwkg(pl);
						// Items for which zf.dy(pl, null) holds are left out. Kept items are added
						// with ids and values paired by position, and the title value is prefixed
						// with "(html)".
						if (!zf.dy(pl, null)) {
							adapter.j(new int[] { -1, R.id.tx1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4}, 
							new Object[] { tid, tx1, user, time, pl, "(html)" + title});
						}
					}
					gj.jmxc(new Runnable() {
						public void run() {
							adapter.sx();
							refreshlayout.finishLoadmore(0);
							refreshlayout.finishRefresh();
							// zltzsl advances only here, after the rows are shown, so a load that
							// throws requests the same page again next time.
							zltzsl++;
						}
					});
				}
				catch(Throwable e) {
					// On a throw only finishLoadmore is called, and zltzsl keeps its value.
					refreshlayout.finishLoadmore(0);
				}
			}
		});
	}

	private void onTx1Click(View _v_) {
		gj.gb();
    }

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View rootView) {
		((ImageView) findViewById(activity, rootView, R.id.tx1)).setOnClickListener(tx1ClickListener);
		__layoutIsLoaded(activity, rootView);
	}

}
