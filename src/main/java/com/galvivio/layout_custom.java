/*
 * Activity subclass that binds no listeners: its event hook only passes the activity and view on
 * to __layoutIsLoaded.
 */
package com.galvivio;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;

public class layout_custom extends iActivity {

    public final layout_custom lei = this;
    public final layout_custom 类 = this;

  private void bindEvents() {
    _$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity _activity,View _view) {
      __layoutIsLoaded(_activity,_view);
    }
    
}
