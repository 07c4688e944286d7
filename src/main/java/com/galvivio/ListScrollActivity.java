/*
 * Activity that attaches one scroll listener to the RecyclerView with id v7lb1 and then runs the
 * layout-loaded hook. The listener forwards each scroll offset and each scroll-state change to two
 * private handlers, which are both empty.
 */
package com.galvivio;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import i.app.iActivity;

public class ListScrollActivity extends iActivity {
    public final ListScrollActivity lei = this;
    public final ListScrollActivity 类 = this;
    
    @Override
    public void __layoutIsLoaded(Activity activity, View v) {
        
    }
    // 列表控件（RecyclerView）滚动事件
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {


        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            handleScrolled(view, dx, dy);
        }
        // 滚动状态改变事件，状态分为： 停留、滑动、飞滑。
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            handleScrollStateChanged(view, newState);
        }
    };
    
    /**
     * dx and dy are the pixel deltas since the previous callback, and a positive dy means the list
     * scrolled toward its end.
     */
    private void handleScrolled(RecyclerView view, int dx, int dy) {
                        
    }
    
    /**
     * newState is one of RecyclerView's SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or
     * SCROLL_STATE_SETTLING constants.
     */
    private void handleScrollStateChanged(RecyclerView view, int newState) {
                        
    }
    
    /**
     * Passes this activity and a null root view to the two-argument form.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    
    
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {
        
        ((RecyclerView) findViewById(activity, view, R.id.v7lb1)).addOnScrollListener(this.scrollListener);
        // Runs after the listener is attached, so the hook sees the list already wired.
        __layoutIsLoaded(activity, view);
    }
    
}
