/*
 * One row of a section-picking list. Tapping R.id.bankuaixuanzelist_v stores a value derived from
 * the row's slot -1, and the text of its wb1, as the chosen section. It then calls gj.gb().
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class bankuaixuanzelist extends iActivity {

	public final bankuaixuanzelist lei = this;
	public final bankuaixuanzelist 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bankuaixuanzelist);
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view) {
		findViewById(_the_activity, _the_view, R.id.bankuaixuanzelist_v).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sj.lb lb = sj.lb(v);
				// Because of the chained assignment, release.forum and bdbj.forum end up holding
				// the same String. The same is true for the two forumname fields on the next line.
				release.forum = bdbj.forum = zf.qc(lb.lbcfsj(-1), main.url + "/?f/", ".html");
				release.forumname = bdbj.forumname = st.wb(lb.lbxmst(), R.id.wb1).zf();
				gj.gb();
			}
		});
		__layoutIsLoaded(_the_activity, _the_view);
	}
}
