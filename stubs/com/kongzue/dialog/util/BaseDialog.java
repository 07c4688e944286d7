// Stand-in for Kongzue DialogV3 BaseDialog: common base of the dialogs, built on platform Dialogs on the main thread.
package com.kongzue.dialog.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import com.kongzue.dialog.interfaces.OnDismissListener;

public abstract class BaseDialog {
	protected static final Handler MAIN = new Handler(Looper.getMainLooper());
	protected Activity activity;
	protected Dialog dialog;
	protected OnDismissListener dismissListener;

	protected static void ui(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) r.run();
		else MAIN.post(r);
	}

	protected static int theme(DialogSettings.THEME t) {
		return t == DialogSettings.THEME.DARK ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
	}

	protected static TextView text(Context c, String s, float sp) {
		TextView t = new TextView(c);
		int p = (int) (14 * c.getResources().getDisplayMetrics().density);
		t.setPadding(p, p, p, p);
		t.setGravity(Gravity.CENTER);
		t.setTextSize(sp);
		t.setText(s);
		return t;
	}

	protected void open(Dialog d) {
		dialog = d;
		d.setOnDismissListener(x -> {
			if (dismissListener != null) dismissListener.onDismiss();
		});
		if (!activity.isFinishing()) d.show();
	}

	public BaseDialog setOnDismissListener(OnDismissListener l) {
		dismissListener = l;
		return this;
	}

	public void doDismiss() {
		ui(() -> {
			if (dialog != null) dialog.dismiss();
		});
	}
}
