/*
 * Shows the scale layout and, via bindViews, calls the inherited __layoutIsLoaded hook with this
 * activity and a null view; no listeners or views are bound here.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

/**
 * 论坛-scale
 */
public class scale extends iActivity{

	public final scale lei = this;
	public final scale 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.scale);
		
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
