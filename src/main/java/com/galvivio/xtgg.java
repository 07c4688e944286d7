/*
 * Has no onCreate of its own; its view-setup method looks up R.id.xxbj6 cast to LinearLayout and
 * then calls __layoutIsLoaded with the given activity and view.
 */
package com.galvivio;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class xtgg extends iActivity{

	public final xtgg lei = this;
	public final xtgg 类 = this;

	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}



		@Override
		public void _$_viewAutomaticSettingEvent(final Activity act, final View v) {

		LinearLayout layout = (LinearLayout)findViewById(act, v, R.id.xxbj6);
	
		__layoutIsLoaded(act, v);
	}
}
