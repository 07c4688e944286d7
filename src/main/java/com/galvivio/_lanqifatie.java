/*
 * Activity that only inflates layout _lanqifatie and runs the inherited layout-loaded hook; it
 * attaches no listeners and keeps no state beyond its two self-reference fields.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class _lanqifatie extends iActivity {
    public final _lanqifatie lei = this;
    public final _lanqifatie 类 = this;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //创建，启动必然执行的方法
        super.onCreate(savedInstanceState);
        setContentView(R.layout._lanqifatie);
        // Must follow setContentView, so the hook runs against the inflated layout.
        _$_viewAutomaticSettingEvent();
    }
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    
    
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {
        
        __layoutIsLoaded(activity, view);
    }
    
}
