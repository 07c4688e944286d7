// Plain stand-in for screen casting (DLNA): no casting device exists here, so the search finds none and says so.
package com.galvivio;

import android.app.Activity;
import android.content.Context;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class screen extends iClass {
	public final screen lei = this;
	public final screen 类 = this;

	public screen(AppInfo appInfo) {
		super(appInfo);
	}

	public void 初始化(Activity activity) {
	}

	public void 搜索设备(Context context) {
		gj.ts("未发现可投屏的设备");
	}

	public void 置投屏幕内容(String url) {
	}
}
