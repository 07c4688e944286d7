/*
 * Hosts the home screen's pager and search entry. Each of pages 1 to 3 refreshes its list only the
 * first time it is selected. On that first visit the matching index flag (bsx, csx or dsx) is set
 * to "true" and autoRefresh is called on the matching layout. Page 0 and any other position load
 * nothing.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class home extends iActivity {

	/**
	 * Forwards the three pager callbacks; only page selection has behavior.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			onHomePageSelected(position);
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			onHomePageScrolled(position, positionOffset, positionOffsetPixels);
		}
		@Override
		public void onPageScrollStateChanged(int state) {
			onHomePageScrollStateChanged(state);
		}
	};
	private View.OnClickListener searchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onSearchClick(v);
		}
	};
	public final home lei = this;
	public final home 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		_$_viewAutomaticSettingEvent();
		
	}
	
	
	private void onSearchClick(View _v) {
		// Tapping the search bar calls gj.tz("ssuo").
		gj.tz("ssuo");
	}
	
	
	private void onHomePageSelected(int position) {
		if (position==0) {
		} else if (position==1) {
			// Any flag value other than "true" allows one refresh; setting the flag before
			// autoRefresh means a later return to page 1 skips it.
			if (!zf.dy(index.bsx,"true")) {
				index.bsx = "true";
				index.xlasxb.autoRefresh();
			}
		} else if (position==2) {
			if (!zf.dy(index.csx,"true")) {
				index.csx = "true";
				index.xlasxc.autoRefresh();
			}
		} else if (position==3){
			if (!zf.dy(index.dsx,"true")) {
				index.dsx = "true";
				index.xlasxd.autoRefresh();
				
			}
		}
	}
	
	
	private void onHomePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	
	private void onHomePageScrollStateChanged(int state) {
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		{
			LinearLayout _view = (LinearLayout)findViewById(activity, view, R.id.xxbj2);
			_view.setOnClickListener(searchClickListener);
		}
		{
			ViewPager _view = (ViewPager)findViewById(activity, view, R.id.homehdct);
			// setOnPageChangeListener is ViewPager's single-listener setter and replaces any
			// listener set earlier.
			_view.setOnPageChangeListener(pageChangeListener);
		}
		__layoutIsLoaded(activity, view);
	}

}
