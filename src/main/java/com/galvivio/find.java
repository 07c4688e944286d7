/*
 * A hub screen with three click actions, each of which passes a fixed string to gj.tz: favorites,
 * zzphb and paixingbang. The favorites action first checks main.sfdl and, when that check fails,
 * passes a failure message to gj.ts instead.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class find extends iActivity{
	public final find lei = this;
	public final find 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find);
		_$_viewAutomaticSettingEvent();
	}
	
	private View.OnClickListener favoritesClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onFavoritesClick(v);}
	};
	/**
	 * The favorites action needs zf.dy(main.sfdl, "s") to be true. Otherwise gj.ts receives the
	 * failure text and the method returns before gj.tz.
	 */
	private void onFavoritesClick(View v){if(!zf.dy(main.sfdl, "s")){
			gj.ts("Failure NO 未登录 ！");return;
		}gj.tz("wodeshoucang");
	}
	private View.OnClickListener zzphbClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onZzphbClick(v);}
	};
	private void onZzphbClick(View v){gj.tz("zzphb");
	}
	private View.OnClickListener rankClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onRankClick(v);}
	};
	private void onRankClick(View v){gj.tz("paixingbang");
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	/**
	 * Attaches the listeners to xxbj4, xxbj6 and xxbj7 before __layoutIsLoaded runs. Each cast
	 * assumes that the view in the layout is a LinearLayout.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		((LinearLayout)findViewById(activity,view,R.id.xxbj4)).setOnClickListener(favoritesClickListener);
		LinearLayout xxbj5 = (LinearLayout)findViewById(activity,view,R.id.xxbj5);
		((LinearLayout)findViewById(activity,view,R.id.xxbj6)).setOnClickListener(zzphbClickListener);
		((LinearLayout)findViewById(activity,view,R.id.xxbj7)).setOnClickListener(rankClickListener);
		__layoutIsLoaded(activity,view);
	}
}
