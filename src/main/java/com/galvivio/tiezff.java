/*
 * An Activity that sets R.layout.tiezff as its content in onCreate, then runs the layout hook with
 * itself and a null layout, attaching no listeners of its own.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class tiezff extends iActivity {
	public final tiezff lei = this;
	public final tiezff 类 = this;

	@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tiezff);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layout) {
	    __layoutIsLoaded(activity, layout);
	}
}
