package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class home extends iActivity {

	private ViewPager.OnPageChangeListener $_on_setOnPageChangeListener_i1fb7e73942 = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			$_onPageSelected_i1fb7e73942(position);
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			$_onPageScrolled_i1fb7e73942(position, positionOffset, positionOffsetPixels);
		}
		@Override
		public void onPageScrollStateChanged(int state) {
			$_onPageScrollStateChanged_i1fb7e73942(state);
		}
	};
	private View.OnClickListener $_on_setOnClickListener_dc0a1b897b = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			$_onClick_dc0a1b897b(v);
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
	
	
	private void $_onClick_dc0a1b897b(View _v) {
		gj.tz("ssuo");
	}
	
	
	private void $_onPageSelected_i1fb7e73942(int position) {
		if (position==0) {
		} else if (position==1) {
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
	
	
	private void $_onPageScrolled_i1fb7e73942(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	
	private void $_onPageScrollStateChanged_i1fb7e73942(int state) {
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		{
			LinearLayout _view = (LinearLayout)findViewById(activity, view, R.id.xxbj2);
			_view.setOnClickListener($_on_setOnClickListener_dc0a1b897b);
		}
		{
			ViewPager _view = (ViewPager)findViewById(activity, view, R.id.homehdct);
			_view.setOnPageChangeListener($_on_setOnPageChangeListener_i1fb7e73942);
		}
		__layoutIsLoaded(activity, view);
	}

}
