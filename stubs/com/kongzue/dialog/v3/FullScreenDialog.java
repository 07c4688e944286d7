// Stand-in for Kongzue DialogV3 FullScreenDialog: a full-screen platform Dialog with a title bar (title, OK button that closes it) over an inflated layout.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class FullScreenDialog extends BaseDialog {
	public interface OnBindView {
		void onBind(FullScreenDialog dialog, View rootView);
	}

	private TextView title, ok;

	public static FullScreenDialog show(Activity activity, int layoutRes, OnBindView onBindView) {
		FullScreenDialog f = new FullScreenDialog();
		f.activity = activity;
		ui(() -> {
			Dialog d = new Dialog(activity, DialogSettings.theme == DialogSettings.THEME.DARK
				? android.R.style.Theme_DeviceDefault_NoActionBar : android.R.style.Theme_DeviceDefault_Light_NoActionBar);
			LinearLayout box = new LinearLayout(activity), bar = new LinearLayout(activity);
			box.setOrientation(LinearLayout.VERTICAL);
			f.title = text(activity, null, 18);
			f.title.setTypeface(Typeface.DEFAULT_BOLD);
			f.ok = text(activity, "确定", 16);
			f.ok.setOnClickListener(v -> d.dismiss());
			bar.addView(f.title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			bar.addView(f.ok);
			View v = LayoutInflater.from(activity).inflate(layoutRes, box, false);
			box.addView(bar);
			box.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			d.setContentView(box);
			f.dialog = d;
			if (onBindView != null) onBindView.onBind(f, v);
			f.open(d);
		});
		return f;
	}

	public FullScreenDialog setTitle(String s) {
		ui(() -> title.setText(s));
		return this;
	}

	public FullScreenDialog setOkButton(String s) {
		ui(() -> ok.setText(s));
		return this;
	}
}
