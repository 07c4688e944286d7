/*
 * Reports whether a RecyclerView list has scrolled to within threshold items of its end.
 */
package com.v5.tool;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class fn_v7lb extends iClass {

	public fn_v7lb(AppInfo appInfo) {
		super(appInfo);
	}

	public boolean lbhddb(RecyclerView lb, int threshold) {
		RecyclerView.LayoutManager glq = lb.getLayoutManager();
		if (!(glq instanceof LinearLayoutManager) || lb.getAdapter() == null) return false;
		int zs = lb.getAdapter().getItemCount();
		// With 20 items and threshold 3, this is true once the last visible position is 16 or
		// more. An empty list, a missing adapter or a non-linear layout manager gives false.
		return zs > 0 && ((LinearLayoutManager) glq).findLastVisibleItemPosition() >= zs - 1 - threshold;
	}
}
