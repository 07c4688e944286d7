/*
 * Shows the xbanner_item layout as an activity without attaching any listeners. bindViewEvents
 * only runs the automatic-setting hook, which just calls __layoutIsLoaded.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class xbanner_item extends iActivity {

	public final xbanner_item lei = this;
	public final xbanner_item 类 = this;
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.xbanner_item);
		
		bindViewEvents();
		
		}
	
	    private void bindViewEvents() {
	        _$_viewAutomaticSettingEvent(this, null);
	    }
	
	    @Override
	    public void _$_viewAutomaticSettingEvent(Activity act, View parent) {
				__layoutIsLoaded(act, parent);
	    }
}
