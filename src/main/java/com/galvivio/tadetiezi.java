/*
 * Drives a list's paging and pull-to-refresh through static state on chakanziliao. When the scroll
 * state changes, lbhddb(view, 10) passes and listd is false, it sets listd, calls xlsxkj.kg(true)
 * and has plff load into chakanziliao.v7lbspq. A refresh gesture only calls xlsxkj.kg("false").
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.v5.tool.fn_v7lb;

import i.app.iActivity;

public class tadetiezi extends iActivity {
	
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() { @Override public void onRefresh() {tadetiezi.this.onListRefresh();}};
	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {@Override public void onScrollStateChanged(RecyclerView view, int newState) {tadetiezi.this.onListScrollStateChanged(view, newState);}@Override public void onScrolled(RecyclerView view, int dx, int dy) {tadetiezi.this.onListScrolled(view, dx, dy);}};
	public final tadetiezi lei = this;
	public final tadetiezi 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tadetiezi);
		_$_viewAutomaticSettingEvent();

	}

	private void onListScrollStateChanged(RecyclerView view, int newState) {
		// Both helpers are built anew from _APPINFO on every scroll state change.
		plff userThreadLoader = new plff(_APPINFO);
		fn_v7lb simpleListViewHelper = new fn_v7lb(_APPINFO);
		// listd is set before pl runs, and while it stays true, later scroll events start no
		// further load.
		if(!chakanziliao.listd&&simpleListViewHelper.lbhddb(view,10)){
			chakanziliao.xlsxkj.kg(true);
			chakanziliao.listd=true;// 防止重复加载
			userThreadLoader.pl(chakanziliao.v7lbspq);
		}
	}

	private void onListScrolled(RecyclerView view, int dx, int dy) {}
	private void onListRefresh() {
		chakanziliao.xlsxkj.kg("false");
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View view) {
		
		((RecyclerView) findViewById(_activity, view, R.id.v7lb1))
		.addOnScrollListener(scrollListener);
		
		((SwipeRefreshLayout) findViewById(_activity, view, R.id.xlsxkj1))
		.setOnRefreshListener(refreshListener);

		__layoutIsLoaded(_activity, view);
	}
	
}
