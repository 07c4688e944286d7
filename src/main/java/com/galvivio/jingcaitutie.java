/*
 * Opens another screen when the xdbj1 area is tapped: the listener set in
 * _$_viewAutomaticSettingEvent forwards the view to onItemClick, which stores an integer taken
 * from sj.lb(view).lbcfsj(-1) in index.tid and then calls gj.tz("tzxq").
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class jingcaitutie extends iActivity {
 private View.OnClickListener itemClickListener = new View.OnClickListener(){
 
  @Override
   public void onClick(View view) { 
 	    onItemClick(view); 
 }};
public final jingcaitutie lei = this;
public final jingcaitutie 类 = this;

@Override
public void onCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
setContentView(R.layout.jingcaitutie);
  bindViewEvents(); //加载视图回调
}
private void onItemClick(View view){
// Integer.parseInt throws NumberFormatException when the value's string form is not an integer,
// such as "null".
index.tid=Integer.parseInt(String.valueOf(sj.lb(view).lbcfsj(-1)));
gj.tz("tzxq");}
private void bindViewEvents() {
    _$_viewAutomaticSettingEvent(this, null);
}
@Override
public void _$_viewAutomaticSettingEvent(Activity mActivity, View rootView) {
  RelativeLayout xdbj1=(RelativeLayout)findViewById(mActivity,rootView,R.id.xdbj1);
xdbj1.setOnClickListener(itemClickListener);
  __layoutIsLoaded(mActivity,rootView);
}
}
