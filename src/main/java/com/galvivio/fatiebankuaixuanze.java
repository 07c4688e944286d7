/*
 * Builds a screen that lists forum sections. onCreate sets up the list adapter and hands a Thread
 * to gj.xc. That Thread fetches a page under main.url, splits it on closing anchor tags and adds
 * one row for each piece that has a name. A Runnable passed to gj.jmxc then refreshes the adapter.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb.UserAdapter;

public class fatiebankuaixuanze extends iActivity{
	/**
	 * Counts every piece the split loop visits, including the ones skipped for having no name. It
	 * is reset to 0 at the start of each fetch.
	 */
	public int bkslxh = 0;
	public final fatiebankuaixuanze lei = this;
	public final fatiebankuaixuanze 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fatiebankuaixuanze);
		_$_viewAutomaticSettingEvent();
		// The value of xt.pm().ztl is read before the next call changes it, and is then passed to
		// wbjsb on the list.
		final int ztl = xt.pm().ztl;
		xt.pm().ztl("#ffffffff",1);
		st.v7lb(R.id.v7lb1).wbjsb(ztl);
		final UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(bankuaixuanzelist.class,R.layout.bankuaixuanzelist);
		gj.xc(new Thread(){
			@Override
			public void run()
			{ if(main.network_security()){return;}
				// Any Throwable from the fetch or the parsing is swallowed, so on failure the list
				// stays empty and no refresh Runnable is queued.
				try
				{bkslxh = 0;
					String html = "";
					String thisUrl;
					html = wl.hq(thisUrl = main.url + "/?f.html",	null,"utf-8",	null, true);
					String section = "";
					String name = "";
					String logo = "";
					String info = "";
					// All double quotes are replaced by empty strings first, which is why the
					// marker strings below are written without quotes, as in class=forum_nav.
					html = zf.th(html, "\"", "");
					section = zf.qc(html, "<div class\u003dforum_nav>", "<footer class\u003dm-tabbar tabbar-fixed>");

					String[] sections = zf.fg(section,"</a>");
					for(final String string:sections){bkslxh++;
						name = zf.qc(string, "<h1 style\u003dcolor:>", "</h1>");
						thisUrl = zf.qc(string, "<a href\u003d", " data-");
						logo = zf.qc(string, "<img src\u003d", " onerror\u003dthis.src");
						info = zf.qc(string, "<span>帖子:", "</span>");
						// Rows are added only when zf.dy(name, null) is false, and bkslxh has
						// already been incremented for a skipped piece.
						if(zf.dy(name, null)){continue;}
						// The link goes into slot -1 instead of a view id, and the other three
						// values pair with tx1, wb1 and wb2 in that order.
						adapter.j(new int[]{-1,R.id.tx1,R.id.wb1,R.id.wb2}, new String[]{thisUrl, logo, name,"帖子:"+ info});
					}
					gj.jmxc(new Runnable (){
							@Override
							public void run(){
								
								// Runs once after the loop, so the single adapter refresh covers
								// all rows added by the worker.
								st.xdbj(R.id.zdv3).kjd("8");adapter.sx();
							}
						});
				}catch(Throwable e){}
			}
		});
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		__layoutIsLoaded(activity,view);
	}
	
}
