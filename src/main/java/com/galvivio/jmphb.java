/*
 * Activity for the jmphb layout with three tappable rows, xdbj1, xdbj2 and xdbj3, each given its
 * own listener. Every handler reads the text of one view inside the tapped row, stores it in
 * index.user and then calls gj.tz("chakanziliao").
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class jmphb extends iActivity {

    private View.OnClickListener rowThreeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onRowThreeClick(v);
        }
    };

    private View.OnClickListener rowTwoListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onRowTwoClick(v);
        }
    };

    private View.OnClickListener rowOneListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onRowOneClick(v);
        }
    };

    public final jmphb lei = this;
    public final jmphb 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jmphb);

      bindEvents();
    }

    /**
     * The three handlers differ only in the view they read, each looked up inside the tapped view
     * v: row one uses wb1, row two wb3 and row three wb5.
     */
    private void onRowOneClick(View v) {
        index.user = st.wb(v ,R.id.wb1).zf();
        gj.tz("chakanziliao");
    }

    private void onRowTwoClick(View v) {
        index.user = st.wb(v ,R.id.wb3).zf();
        gj.tz("chakanziliao");
    }

    private void onRowThreeClick(View v) {
        index.user = st.wb(v ,R.id.wb5).zf();
        gj.tz("chakanziliao");
    }

  private void bindEvents() {
    _$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity _activity,View _view) {
      LinearLayout info = (LinearLayout) findViewById(_activity,_view,R.id.textinput_helper_text);
      RelativeLayout xdbj1 = (RelativeLayout) findViewById(_activity,_view,R.id.xdbj1);
      // Each row is wired to the listener of the same number. Crossing them would store the text
      // of another row's view id in index.user.
      xdbj1.setOnClickListener(rowOneListener);
      RelativeLayout xdbj2 = (RelativeLayout) findViewById(_activity,_view,R.id.xdbj2);
      xdbj2.setOnClickListener(rowTwoListener);
      RelativeLayout xdbj3 = (RelativeLayout) findViewById(_activity,_view,R.id.xdbj3);
      xdbj3.setOnClickListener(rowThreeListener);
      __layoutIsLoaded(_activity,_view);
    }
    
    
}
