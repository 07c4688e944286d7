/*
 * Shows the item_list layout: onCreate sets R.layout.item_list, then calls
 * _$_viewAutomaticSettingEvent with this activity and a null root view, which looks up the
 * R.id.item_list_v layout and the R.id.tx1 image view before calling __layoutIsLoaded.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;

public class item_list extends iActivity {
public final item_list lei = this;
public final item_list 类 = this;

@Override
public void onCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
setContentView(R.layout.item_list);
  bindViewEvents(); //加载视图回调
}
private void bindViewEvents() {
    _$_viewAutomaticSettingEvent(this, null);
}
@Override
public void _$_viewAutomaticSettingEvent(Activity mActivity, View rootView) {
  LinearLayout item_listV=(LinearLayout)findViewById(mActivity,rootView,R.id.item_list_v);
ImageView avatarView=(ImageView)findViewById(mActivity,rootView,R.id.tx1);
  __layoutIsLoaded(mActivity,rootView);
}
}
