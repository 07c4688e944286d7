/*
 * An activity with no onCreate of its own. Its setup methods only forward this activity and a null
 * view to __layoutIsLoaded.
 */
package com.galvivio;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;

public class ghbj extends iActivity{
	public final ghbj lei = this;
	public final ghbj 类 = this;
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		__layoutIsLoaded(activity,view);
	}
}
