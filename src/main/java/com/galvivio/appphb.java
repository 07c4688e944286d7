/*
 * Loads a list of apps of one kind from the server and shows them as rows of appphblist. onCreate
 * sets the layout and creates the adapter spq, then hands gj.xc a Thread that fetches main.url +
 * "/appphblist.php?lx=" + lx() as UTF-8 and walks the array under "列表", adding one row per item.
 * When the loop ends, a Runnable given to gj.jmxc calls spq.sx(). If any Throwable is thrown, a
 * Runnable passes "加载失败" to gj.ts instead. Subclasses override only lx().
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class appphb extends iActivity{
	public final appphb lei = this;
	public final appphb 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appphb);
		_$_viewAutomaticSettingEvent();
		
		// spq is assigned here, before the Thread below starts, because that Thread adds rows to
		// it.
		spq = st.v7lb(R.id.v7lb1).v7lbspq(appphblist.class,R.layout.appphblist);
		gj.xc(new Thread(){
			@Override
			public void run(){
				try
				{
					// Example: in appdj, lx() returns "dj", so the request goes to main.url +
					// "/appphblist.php?lx=dj".
					String url = main.url + "/appphblist.php?lx=" + lx();
					String json = wl.hq(url,"utf-8");
					zf.json jSON = zf.json(json);
					JSONArray array = jSON.dxlb(jSON.json,"列表");
					int  count_array = jSON.cd(array);
					for (int n = 0; n < count_array; n++){
						 JSONObject item = jSON.dx(array,n);
					     gj.sc(item);
						 Object mc = jSON.hq(item,"mc");
						 Object tb = jSON.hq(item,"tb");
						 // The sixteen slots pair up by position: -1 gets mc, -2 gets tb, -9 is
						 // always "", -13 gets dx, and the visible tx1, wb1 and wb2 get tb, mc and
						 // dx again.
						 Object dx = jSON.hq(item,"dx");
						 // slots -1 … -13 are the extras yingyongxiangqing reads, handed on by appphblist
						 spq.j(new int[]{-1,-2,-3,-4,-5,-6,-7,-8,-9,-10,-11,-12,-13,R.id.tx1,R.id.wb1,R.id.wb2},
							   new Object[]{mc,tb,jSON.hq(item,"uid"),jSON.hq(item,"url"),jSON.hq(item,"jt1"),jSON.hq(item,"jt2"),jSON.hq(item,"jt3"),jSON.hq(item,"jt4"),"",
							   jSON.hq(item,"bb"),jSON.hq(item,"kfz"),jSON.hq(item,"sm"),dx,tb,mc,dx});
					}
					// spq.sx() runs once, after the whole loop. The catch path does not call it
					// and only shows the failure text.
					gj.jmxc(new Runnable(){
							@Override
							public void run(){
								 spq.sx();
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
	
	/** The kind of apps this list asks the server for: the ranking; appwy and appdj name theirs. */
	public String lx(){
		return "phb";
	}
	
	/**
	 * This field is null until onCreate assigns it. Both the Thread and the Runnable read it from
	 * this field.
	 */
	public  v7lb.UserAdapter spq=null;
	
	@Override
	public void __layoutIsLoaded(Activity activity,View view){
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view){
		__layoutIsLoaded(activity,view);
	}
}
