/*
 * Activity showing the list_bk layout; it attaches no listeners, and onCreate only leads to
 * __layoutIsLoaded with this activity and a null view.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class list_bk extends iActivity {
		public final list_bk lei=this;
	 public final list_bk 类=this;
			
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_bk);
		_$_viewAutomaticSettingEvent();
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}
		
	
	public void _$_viewAutomaticSettingEvent(Activity _app, View _view) {
		__layoutIsLoaded(_app,_view);
}

}
