/*
 * Fills four rows of the given root with text labels: toolbox, app ranking, online games and
 * single-player games, matched to the rows by index.
 */
package com.galvivio;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class appff extends iClass {
	public final appff lei = this;
	public final appff 类 = this;

	public appff(AppInfo appInfo) {
		super(appInfo);
	}

	public void apf(View root) {
		int[] ids = {R.id.xxbj2, R.id.xxbj3, R.id.xxbj4, R.id.xxbj5};
		String[] mc = {"工具箱", "应用排行", "网络游戏", "单机游戏"};
		for (int i = 0; i < ids.length; i++) {
			LinearLayout x = (LinearLayout) root.findViewById(ids[i]);
			// Rows that already have a child are skipped, so calling apf again on the same root
			// adds no duplicate labels.
			if (x.getChildCount() > 0) continue;
			TextView w = new TextView(root.getContext());
			w.setText(mc[i]);
			w.setTextSize(16);
			w.setGravity(Gravity.CENTER_VERTICAL);
			w.setPadding(40, 30, 40, 30);
			x.addView(w);
		}
	}
}
