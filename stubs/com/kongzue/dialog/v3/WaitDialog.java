// Stand-in for Kongzue DialogV3 WaitDialog: a modal spinner with a message; static dismiss(delay) closes the current one.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class WaitDialog extends BaseDialog {
	private static WaitDialog current;
	private OnBackClickListener backListener;

	public static WaitDialog show(Activity activity, String message) {
		WaitDialog w = new WaitDialog();
		w.activity = activity;
		if (current != null) current.doDismiss();
		current = w;
		ui(() -> {
			Dialog d = new Dialog(activity, theme(DialogSettings.tipTheme));
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LinearLayout box = new LinearLayout(activity);
			box.setOrientation(LinearLayout.VERTICAL);
			box.addView(new ProgressBar(activity));
			box.addView(text(activity, message, 14));
			d.setContentView(box);
			d.setCanceledOnTouchOutside(false);
			d.setOnKeyListener((di, code, e) -> {
				if (code != KeyEvent.KEYCODE_BACK) return false;
				if (e.getAction() == KeyEvent.ACTION_UP && (w.backListener == null || !w.backListener.onBackClick())) d.dismiss();
				return true;
			});
			w.open(d);
		});
		return w;
	}

	public WaitDialog setOnBackClickListener(OnBackClickListener l) {
		backListener = l;
		return this;
	}

	public static void dismiss(int delay) {
		MAIN.postDelayed(() -> {
			if (current != null) current.doDismiss();
			current = null;
		}, delay);
	}
}
