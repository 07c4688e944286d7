// Stand-in for Kongzue DialogV3 CustomDialog: a platform Dialog showing an inflated layout handed to the caller's onBind.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class CustomDialog extends BaseDialog {
	public interface OnBindView {
		void onBind(CustomDialog dialog, View rootView);
	}

	private int layoutRes;
	private OnBindView onBindView;
	private boolean fullScreen;

	public static CustomDialog build(Activity activity, int layoutRes, OnBindView onBindView) {
		CustomDialog c = new CustomDialog();
		c.activity = activity;
		c.layoutRes = layoutRes;
		c.onBindView = onBindView;
		return c;
	}

	public CustomDialog setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
		return this;
	}

	public CustomDialog show() {
		ui(() -> {
			Dialog d = new Dialog(activity, theme(DialogSettings.theme));
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			View v = LayoutInflater.from(activity).inflate(layoutRes, null);
			d.setContentView(v);
			d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			if (fullScreen) d.getWindow().setLayout(-1, -1);
			dialog = d;
			if (onBindView != null) onBindView.onBind(this, v);
			open(d);
		});
		return this;
	}
}
