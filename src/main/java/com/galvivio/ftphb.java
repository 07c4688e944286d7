/*
 * A screen with three rows that all behave the same way when clicked. The clicked row v and a view
 * id go to st.wb, the resulting text is stored in index.user, and "chakanziliao" is passed to
 * gj.tz. The three listeners differ only in the id they read: wb1, wb3 or wb5.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class ftphb extends iActivity{
	public final ftphb lei = this;
	public final ftphb 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ftphb);
		_$_viewAutomaticSettingEvent();
	}
	
	private View.OnClickListener item1ClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onItem1Click(v);}
	};
	/**
	 * index.user has to be assigned before the gj.tz call. The lookup is given the clicked row v
	 * rather than the activity.
	 */
	private void onItem1Click(View v){
		index.user = st.wb(v, R.id.wb1).zf();
		gj.tz("chakanziliao");
	}
	private View.OnClickListener item2ClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onItem2Click(v);}
	};
	private void onItem2Click(View v){
		index.user = st.wb(v, R.id.wb3).zf();
		gj.tz("chakanziliao");
	}
	private View.OnClickListener item3ClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onItem3Click(v);}
	};
	private void onItem3Click(View v){
		index.user = st.wb(v, R.id.wb5).zf();
		gj.tz("chakanziliao");
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	/**
	 * Each row is paired with its own listener, so xdbj2 reads wb3. Swapping the listeners would
	 * store a different view's text in index.user.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		((RelativeLayout)findViewById(activity,view,R.id.xdbj1)).setOnClickListener(item1ClickListener);
		((RelativeLayout)findViewById(activity,view,R.id.xdbj2)).setOnClickListener(item2ClickListener);
		((RelativeLayout)findViewById(activity,view,R.id.xdbj3)).setOnClickListener(item3ClickListener);
		__layoutIsLoaded(activity,view);
	}
}
