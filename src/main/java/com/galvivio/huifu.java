/*
 * Shows a reply list whose scroll events drive a floating button and paged loading, using state
 * kept in static fields of bkxq. On the first scroll the visible child count is stored in bkxq.kj
 * as a threshold. While dykjxm() is below it, fm is true and the button gets kjd("8"). Near the
 * end of the list, one load of further data starts through huifufangfa.loaddata.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.v5.tool.fn_v7lb;

import i.app.iActivity;
import i.runlibrary.app.v.fddzan;
import i.runlibrary.app.v.v7lb;

public class huifu extends iActivity {

	private RecyclerView.OnScrollListener $_on_addOnScrollListener_v7lb1 = new RecyclerView.OnScrollListener() { 
		@Override
		public void onScrolled(RecyclerView rv, int dx, int dy) {
			$_onScrolled_v7lb1(rv, dx, dy);
		}
		@Override
		public void onScrollStateChanged(RecyclerView rv, int newState) {
			$_onScrollStateChanged_v7lb1(rv, newState);
		}
	};
	public final huifu lei = this;
	public final huifu 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huifu);
		_$_viewAutomaticSettingEvent();
	}
	
	
	private void $_onScrolled_v7lb1(RecyclerView rv, int dx, int dy) {

		v7lb v7lbz = bkxq.huifuv7lb;
		int gdqw = rv.getLayoutManager().getChildCount();
		int zsg2 = rv.getLayoutManager().getItemCount();
		int dqzt2 = rv.getScrollState();
		int yojxdb = v7lbz.dykjxm();

		fddzan fddz = bkxq.fddzan2;
		// bkxq.dy gates a one-time capture of the child count; the scroll delta dy is a separate
		// value.
		if (bkxq.dy==true) {
			bkxq.kj = gdqw; 
			bkxq.dy=false;
		}                                                                              
		// 靠近列表顶部时隐藏悬浮按钮
		if (yojxdb < Double.parseDouble(String.valueOf(bkxq.kj))) {
			bkxq.fm = true;
			fddz.kjd("8");
		} else {
			bkxq.fm = false;
		}

		// A minus sign in the vertical delta gives the button "0" unless fm is set; any other
		// delta gives "8".
		if (zf.cz(dy,"-")) {
			if (bkxq.fm==false) {
				fddz.kjd("0");
			}
		} else {
			fddz.kjd("8");}	
		huifufangfa hff = new huifufangfa(_APPINFO);
		fn_v7lb ff7 = new fn_v7lb(_APPINFO);
		// liste is set before loaddata, so scroll events that arrive while that load runs do not
		// start another; lbhddb gets 10 as its second argument.
		if (bkxq.liste==false) {
			if (ff7.lbhddb(rv, 10)) {
				bkxq.liste = true;
				st.jdt(R.id.jdt1).kjd("0");
				hff.loaddata(bkxq.huifuv7lbspq);
			}
		}
	}
	
	
	private void $_onScrollStateChanged_v7lb1(RecyclerView rv, int newState) {
		
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		{
			RecyclerView _view = (RecyclerView)findViewById(activity, view, R.id.v7lb1);
			_view.addOnScrollListener($_on_addOnScrollListener_v7lb1);
		}
		__layoutIsLoaded(activity, view);
	}

}
