/*
 * Shows the jinbiliushui layout: onCreate sets R.layout.jinbiliushui, then passes this activity
 * and a null root view through _$_viewAutomaticSettingEvent to __layoutIsLoaded.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class jinbiliushui extends iActivity {
public final jinbiliushui lei = this;
public final jinbiliushui 类 = this;

@Override
public void onCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
setContentView(R.layout.jinbiliushui);
  bindViewEvents(); //加载视图回调
}
private void bindViewEvents() {
    _$_viewAutomaticSettingEvent(this, null);
}
@Override
public void _$_viewAutomaticSettingEvent(Activity mActivity, View rootView) {
  __layoutIsLoaded(mActivity,rootView);
}
}
