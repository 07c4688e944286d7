/*
 * An activity that sets the hfpl layout and calls its setup. The setup only forwards this activity
 * and a null view to __layoutIsLoaded, so nothing else is wired or loaded here.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class hfpl extends iActivity{
	public final hfpl lei = this;
	public final hfpl 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hfpl);
		_$_viewAutomaticSettingEvent();
	}
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		__layoutIsLoaded(activity,view);
	}
}
