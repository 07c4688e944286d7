/*
 * Screen whose only wiring is a click listener on the wb2 text view. Its handler has an empty
 * body, so taps do nothing. _$_viewAutomaticSettingEvent attaches the listener before calling
 * __layoutIsLoaded.
 */
package com.galvivio;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import i.app.iActivity;

public class post extends iActivity {

	private View.OnClickListener $_on_setOnClickListener_wb2 = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			post.this.$_onClick_wb2(view);
		}
	};
	public final post lei = this;
	public final post 类 = this;
	private void $_onClick_wb2(final View _self) {
		// 暂无点击操作
	}
	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {
		TextView wb2 = (TextView)findViewById(activity, view, R.id.wb2);
		wb2.setOnClickListener($_on_setOnClickListener_wb2);
		__layoutIsLoaded(activity, view);
	}
}
