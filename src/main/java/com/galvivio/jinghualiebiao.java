/*
 * Activity for the jinghualiebiao layout in which a tap on the xdbj1 view stores a number read
 * from that view in index.tid and then calls gj.tz("tzxq").
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class jinghualiebiao extends iActivity {

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onItemClick(v);
        }
    };

    public final jinghualiebiao lei = this;
    public final jinghualiebiao 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jinghualiebiao);

      bindEvents();
    }

    private void onItemClick(View v) {
        // The value from sj.lb(v).lbcfsj(-1) goes through String.valueOf and Integer.parseInt, so
        // text such as 42 works. Text that is not a plain integer throws NumberFormatException
        // before gj.tz is reached.
        index.tid = Integer.parseInt(String.valueOf(sj.lb(v).lbcfsj(-1)));
        gj.tz("tzxq");
    }

  private void bindEvents() {
    _$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity _activity,View _view) {
      RelativeLayout xdbj1 = (RelativeLayout) findViewById(_activity,_view,R.id.xdbj1);
      xdbj1.setOnClickListener(clickListener);
      __layoutIsLoaded(_activity,_view);
    }
    
    
}
