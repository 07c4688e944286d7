/*
 * Inflates the bbs layout and runs the shared view-setup hook. That hook looks up the tx3
 * ImageView, attaches no listener to it, and then calls __layoutIsLoaded.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;

public class bbs extends iActivity {
	
	public final bbs lei = this;
	public final bbs 类 = this;
	
	

		@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs);
_$_viewAutomaticSettingEvent();
}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _v) 	{
		
		ImageView tx3 = (ImageView)findViewById(_activity, _v, R.id.tx3);
__layoutIsLoaded(_activity, _v);
	}
}
