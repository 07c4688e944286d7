/*
 * Looks up the xxbj6 layout without attaching anything to it, then hands off to the inherited
 * __layoutIsLoaded hook; bindViews supplies this activity and a null view.
 */
package com.galvivio;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

/**
 * 论坛-qxxr
 */
public class qxxr extends iActivity{

	public final qxxr lei = this;
	public final qxxr 类 = this;

	private void bindViews(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View view) {
		LinearLayout xxbj6 = (LinearLayout) findViewById(act, view,R.id.xxbj6);

		__layoutIsLoaded(act, view);
	}
}
