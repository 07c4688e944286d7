/*
 * Shows the tadeziliao layout and runs __layoutIsLoaded through _$_viewAutomaticSettingEvent,
 * which the no-argument overload calls with this activity and a null view.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class tadeziliao extends iActivity{
	public final tadeziliao lei = this;
	public final tadeziliao 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tadeziliao);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		__layoutIsLoaded(activity, view);
	}
}
