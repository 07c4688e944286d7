/*
 * Screen with a RecyclerView list and pull-to-refresh. _$_viewAutomaticSettingEvent attaches both
 * listeners. A pull runs refreshList, which resets the paging state held on bkxq and calls
 * loaddata. Each scroll event runs onListScrolled, which decides what bkxq.fddzan2 receives and
 * may start another load. The fields pae, dy, kj, fm and listd on bkxq are the state these paths
 * share.
 */
package com.galvivio;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.v5.tool.fn_v7lb;

import i.app.iActivity;
import i.runlibrary.app.v.fddzan;
import i.runlibrary.app.v.v7lb;

public class Uptodate extends iActivity {  // 最新
	
    public final Uptodate lei = this;  // 此窗体当前对象
	public final Uptodate 类 = this; 
    
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override public void onRefresh() {
            Uptodate.this.refreshList();
        }
    };
	
	private void refreshList() {
		// 更新数据
		tj loader = new tj(_APPINFO);
        // 已有数据时先清空并重置页码
		fn_v7lb listTool = new fn_v7lb(_APPINFO);
        // Only a non-empty list is reset: pae goes back to 1 and sc() and sx() run on it. Any
        // error there is swallowed, so the load below still happens.
        if (bkxq.v7lbspq.zs()>0) {
            try {
                bkxq.pae = 1;
               bkxq.v7lbspq.sc();
				bkxq.v7lbspq.sx();
            }catch(Throwable e){}
        }
        // Runs whether or not the list held rows.
        loader.loaddata(bkxq.v7lbspq);
	}
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Uptodate.this.onListScrolled(recyclerView, dx, dy);
        }
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Uptodate.this.onListScrollStateChanged(recyclerView, newState);
        }
    };

    
    private void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
        final v7lb list = bkxq.v7lb;
        //根据滚动方向显示或隐藏悬浮按钮，滑到底部时加载更多
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final int visibleCount = layoutManager.getChildCount();
        final int itemCount = layoutManager.getItemCount();
        final int state = recyclerView.getScrollState();
        int firstVisible = list.dykjxm();
        final fddzan top = bkxq.fddzan2;
        // dy is a one-shot flag. The first scroll event records the visible child count in kj, and
        // that count is then the threshold for the top zone. For example, with 6 children visible,
        // every position below 6 sets fm and sends "8".
        if (bkxq.dy) {
            bkxq.dy = false;
            bkxq.kj = visibleCount;
        }
        // kj goes through String and parseDouble, so the comparison is numeric whatever type kj
        // has.
        if (firstVisible < Double.parseDouble(String.valueOf(bkxq.kj))) {//靠近列表顶部时隐藏按钮
            bkxq.fm = true;
            top.kjd("8");
        } else {
            bkxq.fm = false;
        }
        // fm wins over the scroll direction: inside the top zone the button never gets "0".
        if (zf.cz(dy,"-")) {
            if (!bkxq.fm) {
                top.kjd("0");
            }
        } else {
            top.kjd("8");
        }
        tj loader = new tj(_APPINFO);
        fn_v7lb listTool = new fn_v7lb(_APPINFO);
        // listd stays true once set, so later scroll events skip the load while it is set, even if
        // lbhddb keeps reporting true.
        if (!bkxq.listd && listTool.lbhddb(recyclerView, 10)) {
            bkxq.listd = true;
            st.jdt(R.id.jdt1).kjd("0");
            loader.loaddata(bkxq.v7lbspq);
        }
    }
	
	private void onListScrollStateChanged(RecyclerView recyclerView, int newState) {
	}
   
       /**
        * Binds the listeners against this activity's own views; a null view means the activity
        * itself is searched.
        */
       private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
       @Override
       public void _$_viewAutomaticSettingEvent(Activity act, View view) { {
			((RecyclerView)findViewById(act, view, R.id.v7lb1)).addOnScrollListener(scrollListener);

			((SwipeRefreshLayout)findViewById(act, view, R.id.xlsxkj1)).setOnRefreshListener(refreshListener);

			__layoutIsLoaded(act, view);

		}}
}
