/*
 * Shows a two-column staggered grid of items that cff fills, inside a SmartRefreshLayout with a
 * water-drop header. onCreate sets the layout and reaches __layoutIsLoaded through
 * _$_viewAutomaticSettingEvent, which builds the adapter, stores the refresh layout in
 * index.xlasxc and attaches the listeners. A pull refresh sets cff.refreshMode to "下拉" and
 * cff.paec to 1 before calling loader.c, while a load-more only sets "上拉" and ends its indicator.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class c extends iActivity {
    
    public final c lei = this;
    public final c 类 = this;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        // setContentView must come first, because the setup path looks up R.id.v1 and R.id.v1's
        // list in this layout.
        setContentView(R.layout.c);
        bindViews();
        
    }
    @Override
    public void __layoutIsLoaded(Activity _layoutActivedd, View _layoutViewdd) {
        
        // loader and adapter are final, so the listeners use the same instances on every refresh.
        final cff loader = new cff(_APPINFO);
        
        v7lb threadList = st.v7lb(_layoutViewdd, R.id.v7lb1);
        
        final v7lb.UserAdapter adapter = threadList.v7lbspq(jingcaitutie.class, R.layout.jingcaitutie);
        
        StaggeredGridLayoutManager layoutManager =
            new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        threadList.st.setLayoutManager(layoutManager);
        
        SmartRefreshLayout bbsRefresh = (SmartRefreshLayout) findViewById(_layoutActivedd, _layoutViewdd, R.id.v1);
        // index.xlasxc now refers to this layout, replacing any earlier one.
        index.xlasxc = bbsRefresh;
        
        WaterDropHeader header = new WaterDropHeader(_layoutActivedd);
        bbsRefresh.setRefreshHeader(header);
        
        bbsRefresh.setOnRefreshListener(new OnRefreshListener() {
            
            
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                
                // The mode must be set before loader.c, which reads it on its own thread to decide
                // whether adapter.sc runs.
                cff.refreshMode = "下拉";
                cff.paec = 1;
                
                loader.c(adapter, refreshlayout);
            }
            
            
            
        });
        bbsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                cff.refreshMode = "上拉";
                // No data is requested on load more, and the indicator is ended at once.
                refreshlayout.finishLoadmore();
            }
        });
        
    }
    
    private void bindViews() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity _layoutActivedd, View _layoutViewdd) {
        __layoutIsLoaded(_layoutActivedd, _layoutViewdd);
    }
}
