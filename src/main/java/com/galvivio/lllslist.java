/*
 * Row of the history list: a click on sousuoliebiao_v stores a number in index.tid and then calls
 * gj.tz("tzxq").
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class lllslist extends iActivity {
	
	    public final lllslist lei = this;
	    public final lllslist 类 = this;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lllslist);
		_$_viewAutomaticSettingEvent();
		
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view){
		findViewById(_the_activity, _the_view, R.id.sousuoliebiao_v).setOnClickListener(itemClickListener);
		__layoutIsLoaded(_the_activity, _the_view);
	}
	
	
	private View.OnClickListener itemClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View _id){
			onItemClick(_id);
		}
	};
	private void onItemClick(View _id){
		// llls pairs key -1 with the second text piece of each entry; the value lbcfsj(-1) returns
		// must be a decimal integer, so "42" gives tid 42, and anything else throws
		// NumberFormatException before gj.tz runs.
		index.tid = Integer.parseInt(String.valueOf(sj.lb(_id).lbcfsj(-1)));
		gj.tz("tzxq");
	}
	
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(lei, null);
	}
	
	
}
