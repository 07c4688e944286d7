/*
 * An activity that shows the menu layout. Its setup hook looks up xxbj4 as a LinearLayout and then
 * runs __layoutIsLoaded.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class menu extends iActivity
{
    public final menu lei = this;
    public final menu 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState)
    { super.onCreate(savedInstanceState);
       setContentView(R.layout.menu);
       _$_viewAutomaticSettingEvent();
       
    }

    /**
     * Passes this activity and a null view to the two-argument form.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        LinearLayout layout = (LinearLayout) findViewById(activity, view, R.id.xxbj4);
        __layoutIsLoaded(activity, view);
    }

}
