/*
 * Shows the banzhuxq layout. A click on banzhuxq_v stores the value of sj.lb(v).lbcfsj(-1), as a
 * string, in index.user, and then calls gj.tz with "chakanziliao".
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class banzhuxq extends iActivity {

	public final banzhuxq lei = this;
	public final banzhuxq 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banzhuxq);
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view) {
		findViewById(_the_activity, _the_view, R.id.banzhuxq_v).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// index.user is assigned before gj.tz runs, so it already holds the new value
				// during that call.
				index.user = String.valueOf(sj.lb(v).lbcfsj(-1));
				gj.tz("chakanziliao");
			}
		});
		__layoutIsLoaded(_the_activity, _the_view);
	}
}
