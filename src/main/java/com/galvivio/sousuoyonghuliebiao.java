/*
 * Shows the sousuoyonghuliebiao layout. A click on sousuoyonghuliebiao_v puts
 * st.wb(sj.lb(v).lbxmst(), R.id.wb1).zf() into index.user, and then calls gj.tz with
 * "chakanziliao".
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class sousuoyonghuliebiao extends iActivity {

	public final sousuoyonghuliebiao lei = this;
	public final sousuoyonghuliebiao 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sousuoyonghuliebiao);
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view) {
		findViewById(_the_activity, _the_view, R.id.sousuoyonghuliebiao_v).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the tip-list screens, the value comes from the wb1 view of the clicked
				// entry, not from lbcfsj.
				index.user = st.wb(sj.lb(v).lbxmst(), R.id.wb1).zf();
				gj.tz("chakanziliao");
			}
		});
		__layoutIsLoaded(_the_activity, _the_view);
	}
}
