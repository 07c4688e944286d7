/*
 * Shows the tjgz layout. A click on tjgz_v puts st.wb(sj.lb(v).lbxmst(), R.id.wb1).zf() into
 * index.user, and then calls gj.tz with "chakanziliao".
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class tjgz extends iActivity {

	public final tjgz lei = this;
	public final tjgz 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tjgz);
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view) {
		findViewById(_the_activity, _the_view, R.id.tjgz_v).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// index.user is assigned before gj.tz runs, so it already holds the new value
				// during that call.
				index.user = st.wb(sj.lb(v).lbxmst(), R.id.wb1).zf();
				gj.tz("chakanziliao");
			}
		});
		__layoutIsLoaded(_the_activity, _the_view);
	}
}
