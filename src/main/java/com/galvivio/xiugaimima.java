/*
 * Sets the R.layout.xiugaimima content view, then passes itself and a null view to
 * _$_viewAutomaticSettingEvent, which only calls __layoutIsLoaded(act, v).
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class xiugaimima extends iActivity{

	public final xiugaimima lei = this;
	public final xiugaimima 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiugaimima);
		_$_viewAutomaticSettingEvent();
	}
	


	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}




		@Override
		public void _$_viewAutomaticSettingEvent(final Activity act, final View v) {

	__layoutIsLoaded(act, v);
	}
}
