/*
 * Shows one forum section from values that sj.hqtz returns for "datebk", "html" and "bangui".
 * secList is what zf.qc gives for "datebk" between "<div class=bankuai>" and "</article>". Its
 * forum_list part is passed to zf.fg with "</a>", and each resulting segment gives a title and a
 * url for a banzhuxq row. Other cuts of secList fill wb2, wb3, wb7 and tx2.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class bankuaixiangqing extends iActivity {

	public final bankuaixiangqing lei = this;
	public final bankuaixiangqing 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bankuaixiangqingjieshao);
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view) {
		__layoutIsLoaded(_the_activity, _the_view);
	}

	@Override
	public void __layoutIsLoaded(Activity _the_activity, View _the_view) {
		String secList = zf.qc(sj.hqtz("datebk"), "<div class=bankuai>", "</article>");
		String html = sj.hqtz("html");
		String bangui = sj.hqtz("bangui");
		v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(banzhuxq.class, R.layout.banzhuxq);
		for (String segment : zf.fg(zf.qc(secList, "<div class=forum_list m-grids-4>", "<div class=nd_content>"), "</a>")) {
			String title = zf.qc(segment, "<p>", "</p>");
			String url = zf.qctwkg(zf.qc(segment, "<img src=", " alt="));
			// A segment becomes a row only when both title and url are non-null. tx1 and slot -2
			// get the url, and slot -1 and wb1 get the title.
			if (!zf.dy(title, null) && !zf.dy(url, null)) adapter.j(new int[]{R.id.tx1, -1, -2, R.id.wb1}, new String[]{url, title, url, title});
		}
		// sx is called once after the loop, even when no row was added.
		adapter.sx();
		st.wb(R.id.wb2).zfhtml(zf.qc(secList, "<h3>", "</h3>"));
		// A passed-in "html" is used unless it is null, "" or the text "null". In those three
		// cases the "<p>" cut of secList is shown. wb7 below follows the same rule with "bangui".
		st.wb(R.id.wb3).zfhtml(zf.dy(html, null) || zf.dy(html, "") || zf.dy(html, "null") ? zf.qc(secList, "<p>", "</p>") : html);
		st.wb(R.id.wb7).zfhtml(zf.dy(bangui, null) || zf.dy(bangui, "") || zf.dy(bangui, "null") ? zf.qc(secList, "<article class=bangui>", null) : bangui);
		st.tx(R.id.tx2).tx(zf.qc(secList, "<div><img src=", " alt="));
	}
}
