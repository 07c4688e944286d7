/*
 * Shows the scly layout and, via bindViews, calls the inherited __layoutIsLoaded hook with this
 * activity and a null view; no listeners or views are bound here.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

/**
 * 论坛-scly
 */
public class scly extends iActivity{

	public final scly lei = this;
	public final scly 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.scly);
		
		bindViews();
	}

	private void bindViews(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View view) {

		__layoutIsLoaded(act, view);
	}
}
