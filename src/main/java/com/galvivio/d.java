package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;

public class d extends iActivity {
    
    public final d lei = this;
    public final d 类 = this;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d);
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void __layoutIsLoaded(Activity _layoutActivedd, View _layoutViewdd) {
        SmartRefreshLayout bbsRefresh = (SmartRefreshLayout) _layoutViewdd.findViewById(R.id.v1);
        index.xlasxd = bbsRefresh;
        bbsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity _layoutActivedd, View _layoutViewdd) {
        __layoutIsLoaded(_layoutActivedd, _layoutViewdd);
    }
}
