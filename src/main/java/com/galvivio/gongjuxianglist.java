/*
 * The row type given to the adapter in gongjuxiang. When a row is laid out, its slot -1 value, the
 * ys field, is passed to kpbjys on kp1. A click reads slot -2, stores it as a string in index.url
 * and passes "xcx" to gj.tz.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class gongjuxianglist extends iActivity{
	public final gongjuxianglist lei = this;
	public final gongjuxianglist 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gongjuxianglist);
		_$_viewAutomaticSettingEvent();
	}
	
	@Override
	public void __layoutIsLoaded(Activity activity,View view){
		Object ys = sj.lb(view).lbcfsj(-1);
		st.kp(view, R.id.kp1).kpbjys(ys);
	}
	
	private View.OnClickListener itemClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onItemClick(v);}
	};
	private void onItemClick(View v){
		// String.valueOf turns a null slot value into the text "null" instead of throwing, so
		// index.url may hold that word.
		String url = String.valueOf(sj.lb(v).lbcfsj(-2));
		index.url = url;
		gj.tz("xcx");
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		((LinearLayout)findViewById(activity,view,R.id.textinput_helper_text)).setOnClickListener(itemClickListener);
		__layoutIsLoaded(activity,view);
	}
}
