/*
 * One row of the list that appphb fills. It uses the layout R.layout.appphblist and puts a click
 * handler on the row's root view R.id.appphblist_v.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class appphblist extends iActivity{
	public final appphblist lei = this;
	public final appphblist 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appphblist);
		_$_viewAutomaticSettingEvent();
	}
	
	@Override
	public void __layoutIsLoaded(Activity activity,View view){
	}
	
	/**
	 * A single listener object is created with the activity, and _$_viewAutomaticSettingEvent
	 * attaches it.
	 */
	private View.OnClickListener itemClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onItemClick(v);}
	};
	private void onItemClick(View v){
		// the row's slots -1 … -13 become the extras of the app's detail screen
		sj.lb lb = sj.lb(v);
		String[] k = new String[13];
		Object[] z = new Object[13];
		// Keys and slots line up by index. n = 0 gives key "-1" and slot -1, and n = 12 gives key
		// "-13" and slot -13. These are the thirteen hidden slots that appphb writes.
		for (int n = 0; n < 13; n++){
			k[n] = "-" + (n + 1);
			z[n] = lb.lbcfsj(-(n + 1));
		}
		gj.tz("yingyongxiangqing", k, z);
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	/**
	 * Only the click listener is set here. The row's values are read at click time, from the view
	 * that onItemClick receives.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		((LinearLayout)findViewById(activity,view,R.id.appphblist_v)).setOnClickListener(itemClickListener);
		__layoutIsLoaded(activity,view);
	}
}
