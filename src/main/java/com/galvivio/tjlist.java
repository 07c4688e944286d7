/*
 * Shows the tjlist layout. A click on tjlist_v parses sj.lb(v).lbcfsj(-1) as an integer into
 * index.tid and calls gj.tz with "tzxq". The __layoutIsLoaded override colours wb2's text from
 * lbcfsj(-2).
 */
package com.galvivio;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class tjlist extends iActivity {

	public final tjlist lei = this;
	public final tjlist 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tjlist);
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view) {
		findViewById(_the_activity, _the_view, R.id.tjlist_v).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Integer.parseInt throws NumberFormatException for text that is not a whole
				// number, such as "12a" or "null".
				index.tid = Integer.parseInt(String.valueOf(sj.lb(v).lbcfsj(-1)));
				gj.tz("tzxq");
			}
		});
		__layoutIsLoaded(_the_activity, _the_view);
	}

	@Override
	public void __layoutIsLoaded(Activity _the_activity, View _the_view) {
		// Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name, and throws
		// IllegalArgumentException for anything else.
		st.wb(_the_view, R.id.wb2).st.setTextColor(Color.parseColor(String.valueOf(sj.lb(_the_view).lbcfsj(-2))));
	}
}
