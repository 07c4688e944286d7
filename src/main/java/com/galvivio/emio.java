/*
 * Shows the emio layout and adds no listeners of its own. Setup goes straight on to
 * __layoutIsLoaded with the activity and a null view.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class emio extends iActivity {

	public final emio lei = this;
	public final emio 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emio);
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view) {
		__layoutIsLoaded(_the_activity, _the_view);
	}
}
