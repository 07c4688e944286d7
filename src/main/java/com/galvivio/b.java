/*
 * A screen with a SmartRefreshLayout around a list whose rows use jinghualiebiao. __layoutIsLoaded
 * creates one bff loader and the adapter, stores the refresh layout in index.xlasxb, and adds two
 * listeners. On pull-down it sets bff.refreshMode to "下拉" and bff.paeb to 1, then calls loader.b
 * with the adapter and the refresh layout. On pull-up it only sets bff.refreshMode to "上拉" and
 * ends the load-more. bff.refreshMode and bff.paeb are static fields shared through the class bff.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class b extends iActivity {
    
    public final b lei = this;
    public final b 类 = this;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void __layoutIsLoaded(Activity _layoutActivedd, View _layoutViewdd) {
        // loader and jhab are final so that both anonymous listeners can capture them. The same
        // loader is used for every pull-down.
        final bff loader = new bff(_APPINFO);
        final v7lb.UserAdapter jhab = st.v7lb(_layoutViewdd, R.id.v7lb1).v7lbspq(jinghualiebiao.class, R.layout.jinghualiebiao);
        SmartRefreshLayout bbsRefresh = (SmartRefreshLayout) findViewById(_layoutActivedd, _layoutViewdd, R.id.v1);
        // index.xlasxb is overwritten with this layout's refresh view each time the layout is
        // loaded.
        index.xlasxb = bbsRefresh;
        bbsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                bff.refreshMode = "下拉";
                bff.paeb = 1;
                loader.b(jhab, refreshlayout);
            }
        });
        bbsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                bff.refreshMode = "上拉";
                // Nothing is fetched on pull-up. finishLoadmore ends the load-more state right
                // away, and only the mode string changes.
                refreshlayout.finishLoadmore();
            }
        });
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity _layoutActivedd, View _layoutViewdd) {
        __layoutIsLoaded(_layoutActivedd, _layoutViewdd);
    }
}
