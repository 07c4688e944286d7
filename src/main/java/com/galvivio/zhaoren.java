/*
 * Inflates the zhaoren layout and runs the same two-step setup that ends in __layoutIsLoaded, but
 * attaches no listeners or handlers of its own.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class zhaoren extends iActivity
{

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhaoren);
		_$_viewAutomaticSettingEvent();
	}

	public final zhaoren lei = this;
	public final zhaoren 类 = this;

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override public void _$_viewAutomaticSettingEvent(Activity self, View view) {
		__layoutIsLoaded(self, view);
	}
	
}
