/*
 * A screen with a SmartRefreshLayout around a list of tjgz rows. On each pull-down the rows are
 * rebuilt from the text held in index.syhomedate, and the shown code makes no request. The refresh
 * layout is stored in index.xlasxd. On refresh, adapter.sc() runs first, then the "推荐关注" section
 * is taken between "<!-- 推荐关注 -->" and "</script>". Each string that zf.fg yields for "<div
 * class=swiper-slide" adds one row if it contains a user name. Then sx() runs and the refresh is
 * finished.
 */
package com.galvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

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
        final v7lb.UserAdapter adapter = st.v7lb(_layoutViewdd, R.id.v7lb1).v7lbspq(tjgz.class, R.layout.tjgz);
        SmartRefreshLayout bbsRefresh = (SmartRefreshLayout) findViewById(_layoutActivedd, _layoutViewdd, R.id.v1);
        index.xlasxd = bbsRefresh;
        bbsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                adapter.sc();
                String section = zf.qc(index.syhomedate, "<!-- 推荐关注 -->", "</script>");
                for (String slide : zf.fg(section, "<div class=swiper-slide")) {
                    String userName = zf.qc(slide, "<span class=user_name style=>", "</span>");
                    // Slides with no user name cut out are skipped, so they add no row.
                    if (!zf.dy(userName, null)) {
                        // tx1 gets the cut between "data-src=" and "style=border-radius:", and wb1
                        // gets the user name. Both pass through zf.qctwkg.
                        adapter.j(new int[]{R.id.tx1, R.id.wb1}, new String[]{zf.qctwkg(zf.qc(slide, "data-src=", "style=border-radius:")), zf.qctwkg(userName)});
                    }
                }
                adapter.sx();
                // finishRefresh runs even when no row was added.
                refreshlayout.finishRefresh();
            }
        });
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity _layoutActivedd, View _layoutViewdd) {
        __layoutIsLoaded(_layoutActivedd, _layoutViewdd);
    }
}
