/*
 * An activity that only sets the menum layout and runs the __layoutIsLoaded hook through
 * _$_viewAutomaticSettingEvent, adding no views or listeners of its own.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class menum extends iActivity
{
    public final menum lei = this;
    public final menum 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState)
    { super.onCreate(savedInstanceState);
       setContentView(R.layout.menum);
       _$_viewAutomaticSettingEvent();
       
    } 

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity p1, View p2) {
        __layoutIsLoaded(p1, p2);
    }

}
