/*
 * Shows the dashang layout and limits its field bjk1 to numbers, with a hint asking how many 芥末 to
 * tip.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import i.app.iActivity;

public class dashang extends iActivity {

	public final dashang lei = this;
	public final dashang 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashang);
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _the_activity, View _the_view) {
		EditText bjk1 = (EditText) findViewById(_the_activity, _the_view, R.id.bjk1);
		// TYPE_CLASS_NUMBER alone brings up a numeric keyboard that allows no minus sign or
		// decimal point.
		bjk1.setInputType(InputType.TYPE_CLASS_NUMBER);
		bjk1.setHint("打赏芥末数量");
		__layoutIsLoaded(_the_activity, _the_view);
	}
}
