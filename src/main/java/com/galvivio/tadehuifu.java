/*
 * Shows the tadehuifu layout and runs __layoutIsLoaded through _$_viewAutomaticSettingEvent, which
 * the no-argument overload calls with this activity and a null view.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class tadehuifu extends iActivity{
	public final tadehuifu lei = this;
	public final tadehuifu 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tadehuifu);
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
