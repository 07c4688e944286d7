/*
 * Shows the saved browsing history as a list and lets the user clear it. onCreate reads every
 * entry that wj.lb returns for "$llls/" and adds its file name and the first two text pieces to an
 * adapter of lllslist rows, then calls sx. The clear button opens a dialog whose positive choice
 * passes wj.sc each entry on a Thread handed to gj.xc, then reports success through gj.jmxc. If
 * loading throws, the screen shows "没有历史记录" and calls gj.gb.
 */
package com.galvivio;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class llls extends iActivity {
	
	    public final llls lei = this;
	    public final llls 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llls);
		_$_viewAutomaticSettingEvent();
		      
		      // Read before the ztl("#ffffff",1) call below, so wbjsb receives the value from
		      // before that call.
		      int ztl = xt.pm().ztl;
		      
		      st.xdbj(R.id.xdbj1).wbjsb(ztl);
		      
		      xt.pm().ztl("#ffffff",1);
		      
		      
		      v7lb.UserAdapter v7lb1 = st.v7lb(R.id.v7lb1).v7lbspq(lllslist.class,R.layout.lllslist);
		      try{
		      String[] lb = wj.lb("$llls/", false);
		      
		      // Each entry must give at least two pieces from zf.fg, or wbfg[1] throws
		      // ArrayIndexOutOfBoundsException; the catch then drops the remaining entries and sx
		      // is not reached. For an entry at "$llls/abc", lj is "abc", the part after the last
		      // slash.
		      for (String url : lb) {
		      	String lj = url.substring(url.lastIndexOf("/") + 1);
		      		String dq = wj.dqwb(url);
		      	    String[] wbfg = zf.fg(dq, "\n");
		      	       String wb1 = wbfg[0];
		      	       String wb2 = wbfg[1];
		      	       // 第二行作为列表项的隐藏数据
		      	       v7lb1.j(new int[]{ -1, R.id.wb1, R.id.wb2},
		      	               new String[]{wb2, lj,wb1});
		      	   
		      }
		      v7lb1.sx();
		      
		      } catch (Throwable w) {
		      gj.ts("没有历史记录");
		      gj.gb();
		      }
		
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view){
		findViewById(_the_activity, _the_view, R.id.tx1).setOnClickListener(backClickListener);
		findViewById(_the_activity, _the_view, R.id.wb2).setOnClickListener(clearHistoryClickListener);
		__layoutIsLoaded(_the_activity, _the_view);
	}
	
	private View.OnClickListener backClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View _id){
			onBackClick(_id);
		}
	};
	private void onBackClick(View _id){
		gj.gb();
	}
	private View.OnClickListener clearHistoryClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View _id){
			onClearHistoryClick(_id);
		}
	};
	private void onClearHistoryClick(View _id){
		// Only the positive button deletes anything; the negative listener is empty, so cancelling
		// leaves the history as it is.
		st.tc(null, "","清空浏览历史","立即清空","取消",new DialogInterface.OnClickListener(){
			@Override
			 public void onClick(DialogInterface _d, int _b) {
				try {
					gj.xc(new Thread() {
						@Override
						public void run() {
							String[] array = wj.lb("$llls/", false);
							    for (String url : array) {
							    	 wj.sc(url);
							    	 }
							       gj.jmxc(new Runnable() {
							    	   @Override
							    	   public void run() {
							    		   gj.ts("清空浏览历史记录成功");
							    		   gj.gb();
							    		  		    }
							    	   });
							}});
					 }
				catch (Throwable w) {
					gj.ts("没有历史记录");
					 gj.gb();
					 }
				}
			},
			new DialogInterface.OnClickListener() {
			@Override
			 public void onClick(DialogInterface _d, int _b) {
			 }
		});
	}
	
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(lei, null);
	}
	
	
}
