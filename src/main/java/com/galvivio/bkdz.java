/*
 * An activity that shows the bkdz layout and listens for clicks on the xdbj1 container. On a click
 * it stores the view's -1 value as an int in index.tid, then calls gj.tz with "tzxq".
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class bkdz extends iActivity
{
    public final bkdz lei = this;
    public final bkdz 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bkdz);
        _$_viewAutomaticSettingEvent();
    }

    //bkdz[R.id.xdbj1] clicked
    private void onItemClick(View view){
        // String.valueOf turns whatever lbcfsj(-1) returns into text before parsing. A stored 42
        // or "42" gives 42, while null becomes "null" and parseInt throws NumberFormatException.
        index.tid = Integer.parseInt(String.valueOf(sj.lb(view).lbcfsj(-1)));
        gj.tz("tzxq");
    }

    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity self, View view){
        ((RelativeLayout) findViewById(self, view, R.id.xdbj1)).setOnClickListener(onClickListener);

        //@onload
        __layoutIsLoaded(self, view);
    }

    //onclick
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onItemClick(view);
        }
    };

}
