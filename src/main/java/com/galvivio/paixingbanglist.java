/*
 * Handles one row of the ranking lists. A click on the row's paixingbanglist_v layout copies that
 * row's -1 value into index.user and then calls gj.tz with chakanziliao.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class paixingbanglist extends iActivity {
	public final paixingbanglist lei = this;
	public final paixingbanglist 类 = this;

	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View view) {
			onItemClick(view);
		}
	};

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.paixingbanglist);
		_$_viewAutomaticSettingEvent();
		
	}

	private void onItemClick(final View view) {
		// lbxmst runs before the lookup; the -1 key is where paixingbang stores each entry's user.
		final sj.lb lb=sj.lb(view);
		lb.lbxmst();
		index.user = lb.lbcfsj(-1);
		gj.tz("chakanziliao");
		
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {
		((RelativeLayout)findViewById(activity, view, R.id.paixingbanglist_v)).setOnClickListener(itemClickListener);
		__layoutIsLoaded(activity, view);
	}
}
