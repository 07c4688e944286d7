/*
 * A screen that fills a list from JSON at main.url plus /gongjuxianglist.php. A Thread passed to
 * gj.xc reads the 列表 array and adds one row to spq for each item, holding its ys, url, bt and nr
 * fields. A Runnable passed to gj.jmxc then refreshes spq and switches the list to a two-column
 * staggered grid. Any failure instead sends a load-failed message to gj.ts through gj.jmxc.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class gongjuxiang extends iActivity{
	public final gongjuxiang lei = this;
	public final gongjuxiang 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gongjuxiang);
		_$_viewAutomaticSettingEvent();
		
		// spq must be assigned before the Thread is created, because the worker adds rows to it.
		spq = st.v7lb(R.id.v7lb1).v7lbspq(gongjuxianglist.class,R.layout.gongjuxianglist);
		gj.xc(new Thread(){
			@Override
			public void run(){
				try
				{
					int list_count =0;
					String url = main.url + "/gongjuxianglist.php";
					String json = wl.hq(url,"utf-8");
					json jSON = zf.json(json);
					JSONArray array = jSON.dxlb(jSON.json,"列表");
					int  count_array = jSON.cd(array);
					Object bt = "";
					Object nr = "";
					Object itemUrl = "";
					Object ys = "";
					// Items are read from last to first, because count_array is decremented before
					// the item is fetched. An array of 3 gives indices 2, 1 and 0, so rows appear
					// in reverse JSON order. list_count ends equal to the array length.
					while(count_array>0){
						 list_count++; count_array--;
						 JSONObject item = jSON.dx(array,count_array);
					     gj.sc(item);
						 bt = jSON.hq(item,"bt");
						 nr = jSON.hq(item,"nr");
						 itemUrl = jSON.hq(item,"url");
						 ys = jSON.hq(item,"ys");
						 // slots -1 and -2 carry the card color and link read back by gongjuxianglist
						 spq.j(new int[]{-1,-2,R.id.wb1,R.id.wb2}, new Object[]{ys,itemUrl,bt,nr});
					}
					gj.jmxc(new Runnable(){
							@Override
							public void run(){
								 // The static i changes from 0 to 2 between the two sx calls on
								 // the adapter.
								 spq.sx();i = 2;spq.sx();
								 // The layout manager is replaced after the rows are refreshed,
								 // which gives two vertical staggered columns.
								 st.v7lb(R.id.v7lb1).st.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
								}
						});
				}catch(Throwable e){
					gj.jmxc(new Runnable(){
							@Override
							public void run(){
								 gj.ts("加载失败");
								}
						});
				}
			}
		});
		
	}
	
	public static String weburl = "";
	/**
	 * Static, so it is shared by every instance. It starts at 0 and is set to 2 once the list has
	 * loaded.
	 */
	public static int i = 0;
	public  UserAdapter spq=null;
	
	private View.OnClickListener bazhanClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){onBazhanClick(v);}
	};
	private void onBazhanClick(View v){gj.tz("bazhan");
	}
	
	/**
	 * Replaces the inherited hook without calling super. It passes a fully transparent color
	 * string and 1 to xt.pm().ztl.
	 */
	@Override
	public void __layoutIsLoaded(Activity activity,View view){
		final int ztl = xt.pm().ztl;
		xt.pm().ztl("#00000000",1);
		
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		((CardView)findViewById(activity,view,R.id.kp1)).setOnClickListener(bazhanClickListener);
		__layoutIsLoaded(activity,view);
	}
}
