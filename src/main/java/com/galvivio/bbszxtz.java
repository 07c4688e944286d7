/*
 * Inflates a layout whose root bbszxtz_v is clickable. A click stores the value from
 * sj.lb(_v).lbcfsj(-1) in the static index.tid, then calls gj.tz with "tzxq".
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class bbszxtz extends iActivity {
	
	public final bbszxtz lei = this;
	public final bbszxtz 类 = this;
	

		@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbszxtz);
_$_viewAutomaticSettingEvent();
}
	
		
		private void $_onClick_i6991035051(View _v) {
		// The value goes through String.valueOf and Integer.parseInt, so it must be decimal digits
		// in int range. For example, "42" sets tid to 42, but a null value becomes "null" and
		// throws NumberFormatException. tid is assigned before gj.tz runs.
		index.tid = Integer.parseInt(String.valueOf(sj.lb(_v).lbcfsj(-1)));
            gj.tz("tzxq");
		}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _v) 	{
		
		((RelativeLayout)findViewById(_activity, _v, R.id.bbszxtz_v)).setOnClickListener($_on_setOnClickListener_i6991035051);
__layoutIsLoaded(_activity, _v);
	}
	
	private View.OnClickListener $_on_setOnClickListener_i6991035051 = new View.OnClickListener() {
		@Override
		public void onClick(final View _v) {
				$_onClick_i6991035051(_v);
		}
	};
	
	
	
}
